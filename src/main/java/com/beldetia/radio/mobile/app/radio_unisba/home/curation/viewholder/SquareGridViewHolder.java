/*
 * Builds the square grid cell by inflating the square binding and passing its views to
 * CurationItemHolder, which does all of the binding.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemSquareBinding;

/**
 * Square cell of a grid, inflated from curation_item_square.
 */
public class SquareGridViewHolder extends CurationItemHolder {

    public SquareGridViewHolder(ViewGroup parent, boolean isOnMorePage) {
        // The view is inflated detached, because RecyclerView attaches item views itself.
        this(CurationItemSquareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private SquareGridViewHolder(CurationItemSquareBinding binding, boolean isOnMorePage) {
        // The stream-count view is passed and is hidden at each bind. The dim view selects rounded
        // corners over an oval cover.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, binding.viewDim, binding.tvStatStream, isOnMorePage);
    }
}
