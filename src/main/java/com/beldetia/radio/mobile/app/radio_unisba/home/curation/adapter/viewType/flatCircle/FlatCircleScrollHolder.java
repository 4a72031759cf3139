/*
 * Builds a list cell that shows an item with a round cover and two text lines. The public
 * constructor inflates the layout, and the private one passes its views to CurationItemHolder.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.flatCircle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemCircleScrollBinding;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CurationItemHolder;

/**
 * Circle cell of a list, inflated from curation_item_circle_scroll.
 */
public class FlatCircleScrollHolder extends CurationItemHolder {

    /**
     * The view is inflated without attaching it to the parent, since RecyclerView adds it itself.
     */
    public FlatCircleScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        this(CurationItemCircleScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private FlatCircleScrollHolder(CurationItemCircleScrollBinding binding, boolean isOnMorePage) {
        // The dim view and the stream count are passed as null because the circle layout has
        // neither.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, null, null, isOnMorePage);
    }
}
