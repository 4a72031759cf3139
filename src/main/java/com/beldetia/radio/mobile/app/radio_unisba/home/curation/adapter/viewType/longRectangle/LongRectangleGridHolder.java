/*
 * Builds the grid cell for the long-rectangle view type by inflating its generated binding and
 * passing that binding's views to CurationItemHolder, which does all of the binding work.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.longRectangle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemLongRectangleBinding;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CurationItemHolder;

/**
 * Long rectangle cell of a grid, inflated from curation_item_long_rectangle.
 */
public class LongRectangleGridHolder extends CurationItemHolder {

    public LongRectangleGridHolder(ViewGroup parent, boolean isOnMorePage) {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself; the private constructor then takes the binding apart.
        this(CurationItemLongRectangleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private LongRectangleGridHolder(CurationItemLongRectangleBinding binding, boolean isOnMorePage) {
        // Passing the layout's viewDim sends the shared bind down the corner-radius path instead
        // of the oval cover that a null dim gives.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, binding.viewDim, null, isOnMorePage);
    }
}
