package com.beldetia.radio.mobile.app.radio_unisba.preference.holder;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.holder.PreferenceItemHolder;

/**
 * Preference item of the two-column "b1ni" sections: the picture as it is.
 */
public class PreferenceTtxHolder extends PreferenceItemHolder {

    /**
     * This class adds nothing to PreferenceItemHolder, so the picture keeps the default
     * RequestOptions, with no crop.
     */
    public PreferenceTtxHolder(ViewGroup parent) {
        super(parent);
    }
}
