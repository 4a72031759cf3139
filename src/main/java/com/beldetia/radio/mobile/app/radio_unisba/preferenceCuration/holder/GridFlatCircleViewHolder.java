package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.holder;

import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;

/**
 * Round preference cell: the picture is cropped to a circle.
 */
public class GridFlatCircleViewHolder extends PreferenceItemHolder {

    public GridFlatCircleViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected RequestOptions getImageOptions() {
        // Glide's circle crop makes the shown picture round, whatever the source's shape.
        return RequestOptions.circleCropTransform();
    }
}
