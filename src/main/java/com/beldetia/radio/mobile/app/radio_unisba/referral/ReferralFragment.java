package com.beldetia.radio.mobile.app.radio_unisba.referral;

import com.beldetia.radio.mobile.app.radio_unisba.PlainFragment;

/**
 * The referral screen, opened from the drawer.
 */
public class ReferralFragment extends PlainFragment {

    @Override
    protected String getDefaultTitle() {
        // The title this screen falls back to.
        return "Referral";
    }
}
