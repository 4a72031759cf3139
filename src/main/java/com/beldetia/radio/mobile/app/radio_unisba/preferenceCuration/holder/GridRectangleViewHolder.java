package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.holder;

import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * Rectangle preference cell: the picture is centre-cropped to 16:9, as wide as the square one.
 */
public class GridRectangleViewHolder extends PreferenceItemHolder {

    public GridRectangleViewHolder(ViewGroup parent) {
        super(parent);
        ViewGroup.LayoutParams cover = itemView.findViewById(R.id.imgCover).getLayoutParams();
        // The height is 9/16 of the width, and the integer division truncates. For example, a
        // width of 160 px gives 90 px and a width of 100 px gives 56 px.
        cover.height = cover.width * 9 / 16;
    }

    @Override
    protected RequestOptions getImageOptions() {
        return RequestOptions.centerCropTransform();
    }
}
