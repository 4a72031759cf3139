package com.beldetia.radio.mobile.app.radio_unisba.preference;

/**
 * Result of a preference toggle: whether the item is now among the user's preferences.
 */
public interface PreferenceCallback {
    /**
     * OnCoverClick calls this only after the API accepted the toggle. Failures never reach it.
     */
    void onComplate(boolean isSelected);
}
