package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.holder;

import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;

/**
 * Rectangle preference cell: the picture is centre-cropped.
 */
public class GridRectangleViewHolder extends PreferenceItemHolder {

    public GridRectangleViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected RequestOptions getImageOptions() {
        return RequestOptions.centerCropTransform();
    }
}
