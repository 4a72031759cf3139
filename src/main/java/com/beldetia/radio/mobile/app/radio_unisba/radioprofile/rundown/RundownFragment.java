package com.beldetia.radio.mobile.app.radio_unisba.radioprofile.rundown;

import com.beldetia.radio.mobile.app.radio_unisba.PlainFragment;

/**
 * The rundown of a radio, opened from its profile; it shows the radio's name.
 */
public class RundownFragment extends PlainFragment {

    public static RundownFragment newInstance(String radioId, String radioName) {
        // A null name is passed on as an empty string, never null.
        return withArguments(new RundownFragment(), null, radioName != null ? radioName : "");
    }

    @Override
    protected String getDefaultTitle() {
        return "Rundown";
    }
}
