/*
 * Builds the list cell for the rectangle view type from its scroll binding, and delegates all
 * binding to CurationItemHolder.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.rectangle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemRectangleScrollBinding;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CurationItemHolder;

/**
 * Rectangle cell of a list, inflated from curation_item_rectangle_scroll.
 */
public class RectangleScrollHolder extends CurationItemHolder {

    public RectangleScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        // The view is inflated detached from the parent, since RecyclerView attaches item views
        // itself.
        this(CurationItemRectangleScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private RectangleScrollHolder(CurationItemRectangleScrollBinding binding, boolean isOnMorePage) {
        // tvStatStream is passed but is hidden at each bind. viewDim selects rounded corners
        // rather than an oval cover.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, binding.viewDim, binding.tvStatStream, isOnMorePage);
    }
}
