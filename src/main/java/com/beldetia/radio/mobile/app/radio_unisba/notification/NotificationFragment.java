package com.beldetia.radio.mobile.app.radio_unisba.notification;

import com.beldetia.radio.mobile.app.radio_unisba.PlainFragment;

/**
 * The notifications screen, opened from the drawer.
 */
public class NotificationFragment extends PlainFragment {

    /**
     * Nothing in this class sets arguments, so this string is the only title the class supplies.
     */
    @Override
    protected String getDefaultTitle() {
        return "Notifications";
    }
}
