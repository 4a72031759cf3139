package com.beldetia.radio.mobile.app.radio_unisba.themes;

import com.beldetia.radio.mobile.app.radio_unisba.PlainFragment;

/**
 * The themes screen, opened from the drawer.
 */
public class ThemesFragment extends PlainFragment {

    @Override
    protected String getDefaultTitle() {
        return "Themes";
    }
}
