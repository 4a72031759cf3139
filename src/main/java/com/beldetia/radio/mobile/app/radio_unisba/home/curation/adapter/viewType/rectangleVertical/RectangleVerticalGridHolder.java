/*
 * Builds the grid cell for the vertical-rectangle view type by inflating its binding and passing
 * its views to CurationItemHolder.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.rectangleVertical;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemRectangleVertBinding;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CurationItemHolder;

/**
 * Vertical rectangle cell of a grid, inflated from curation_item_rectangle_vert.
 */
public class RectangleVerticalGridHolder extends CurationItemHolder {

    public RectangleVerticalGridHolder(ViewGroup parent, boolean isOnMorePage) {
        // The view is inflated without attaching it, because RecyclerView adds item views to the
        // parent itself.
        this(CurationItemRectangleVertBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private RectangleVerticalGridHolder(CurationItemRectangleVertBinding binding, boolean isOnMorePage) {
        // No stream-count view exists in this layout, so null is passed. The dim view makes the
        // shared bind round the corners instead of drawing an oval.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, binding.viewDim, null, isOnMorePage);
    }
}
