/*
 * Builds the grid cell for the rectangle view type by inflating its binding and handing those
 * views to CurationItemHolder.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.rectangle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemRectangleBinding;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CurationItemHolder;

/**
 * Rectangle cell of a grid, inflated from curation_item_rectangle.
 */
public class RectangleGridHolder extends CurationItemHolder {

    public RectangleGridHolder(ViewGroup parent, boolean isOnMorePage) {
        // The view is inflated detached, because RecyclerView attaches item views itself.
        this(CurationItemRectangleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private RectangleGridHolder(CurationItemRectangleBinding binding, boolean isOnMorePage) {
        // This layout has a stream-count view, and it is passed in. The shared bind hides it on
        // every bind, because no count comes with the items.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, binding.viewDim, binding.tvStatStream, isOnMorePage);
    }
}
