/*
 * Builds the list cell for the long-rectangle view type from its scroll binding, and leaves all
 * binding to CurationItemHolder.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.longRectangle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemLongRectangleScrollBinding;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CurationItemHolder;

/**
 * Long rectangle cell of a list, inflated from curation_item_long_rectangle_scroll.
 */
public class LongRectangleScrollHolder extends CurationItemHolder {

    public LongRectangleScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        // The view is inflated detached from the parent, since RecyclerView adds item views
        // itself, and the binding goes on to the private constructor.
        this(CurationItemLongRectangleScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private LongRectangleScrollHolder(CurationItemLongRectangleScrollBinding binding, boolean isOnMorePage) {
        // tvStatStream is null because this layout has none. The dim view is passed, so the cover
        // gets rounded corners and is not drawn as an oval.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, binding.viewDim, null, isOnMorePage);
    }
}
