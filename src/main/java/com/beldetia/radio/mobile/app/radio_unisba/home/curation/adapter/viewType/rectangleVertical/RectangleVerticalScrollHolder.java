/*
 * Builds the list cell for the vertical-rectangle view type from its scroll binding, with all
 * binding left to CurationItemHolder.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.rectangleVertical;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemRectangleVertScrollBinding;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CurationItemHolder;

/**
 * Vertical rectangle cell of a list, inflated from curation_item_rectangle_vert_scroll.
 */
public class RectangleVerticalScrollHolder extends CurationItemHolder {

    public RectangleVerticalScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        // The view is inflated detached, since RecyclerView attaches item views itself; the
        // binding then goes to the private constructor.
        this(CurationItemRectangleVertScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private RectangleVerticalScrollHolder(CurationItemRectangleVertScrollBinding binding, boolean isOnMorePage) {
        // tvStatStream is null because this layout lacks it. Handing over viewDim makes the cover
        // rounded or square-cornered by metadata rather than oval.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, binding.viewDim, null, isOnMorePage);
    }
}
