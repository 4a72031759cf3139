package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemRectangleBinding;

/**
 * A single large cell for the one item of a "single" more page, inflated from
 * curation_item_rectangle.
 */
public class Grid1ViewHolder extends CurationItemHolder {

    public Grid1ViewHolder(ViewGroup parent) {
        // Only the more page shows it.
        this(CurationItemRectangleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), true);
    }

    private Grid1ViewHolder(CurationItemRectangleBinding binding, boolean isOnMorePage) {
        // Same binding and views as RectangleGridHolder, including the stream count view, which
        // the shared bind always hides.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, binding.viewDim, binding.tvStatStream, isOnMorePage);
    }
}
