/*
 * Shows each carousel item in a CarouselItemHolder, with every holder built the same way. The list
 * itself comes from ListAdapter, and binding hands the holder the item at that position.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.radio_unisba.ListAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CarouselItemHolder;

/**
 * Plain list of carousel images, one CarouselItemHolder per item.
 */
public class CarouselItemAdapter extends ListAdapter<ModelWithAction, CarouselItemHolder> {

    public CarouselItemAdapter() {
    }

    @NonNull
    @Override
    public CarouselItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarouselItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselItemHolder holder, int position) {
        // All drawing of the item is left to the holder.
        holder.onBindViewHolder(get(position));
    }
}
