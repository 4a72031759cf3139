package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.flatCircle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemCircleScrollBinding;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CurationItemHolder;

/**
 * Circle cell of a grid; it uses the circle scroll layout, as there is no circle grid layout.
 */
public class FlatCircleGridHolder extends CurationItemHolder {

    public FlatCircleGridHolder(ViewGroup parent, boolean isOnMorePage) {
        // Inflated without attaching; RecyclerView adds the view itself.
        this(CurationItemCircleScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private FlatCircleGridHolder(CurationItemCircleScrollBinding binding, boolean isOnMorePage) {
        // Null for the dim view and the stream count, which the circle layout does not have.
        super(binding.getRoot(), binding.imgCover, binding.textContainer, binding.tvLine1, binding.tvLine2, null, null, isOnMorePage);
    }
}
