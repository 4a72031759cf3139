/*
 * Square preference cell that differs from the base cell only in centre-cropping its picture to
 * fill the image view.
 */
package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.holder;

import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;

/**
 * Square preference cell: the picture is centre-cropped.
 */
public class GridFlatSquareViewHolder extends PreferenceItemHolder {

    public GridFlatSquareViewHolder(ViewGroup parent) {
        super(parent);
    }

    /**
     * Replaces the base's empty RequestOptions, which apply no transform to the picture.
     */
    @Override
    protected RequestOptions getImageOptions() {
        return RequestOptions.centerCropTransform();
    }
}
