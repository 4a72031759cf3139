package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * Three-line row with a circular cover (row_3_line_circle), for accounts.
 */
public class Row3LineCircle extends Row3Line {

    public Row3LineCircle(ViewGroup parent, boolean isOnMorePage) {
        super(parent, R.layout.row_3_line_circle);
        // Replaces the false that the Row3Line constructor passes to the base class.
        this.isOnMorePage = isOnMorePage;
    }
}
