package com.beldetia.radio.mobile.app.radio_unisba.termsPolicies;

import com.beldetia.radio.mobile.app.radio_unisba.PlainFragment;

/**
 * The terms and policies screen, opened from the drawer.
 */
public class TermsPoliciesFragment extends PlainFragment {

    @Override
    protected String getDefaultTitle() {
        return "Terms and Policies";
    }
}
