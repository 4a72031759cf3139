/*
 * Holds one carousel page image and loads the item's getImagew640 URL into it with Glide. It
 * extends RecyclerView.ViewHolder directly rather than BaseCurationItemHolder, so it has no
 * isOnMorePage flag or select callback.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;

public class CarouselItemHolder extends RecyclerView.ViewHolder {
    private ImageView imgCover;

    public CarouselItemHolder(ViewGroup viewGroup) {
        this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_carousel, viewGroup, false));
    }

    private CarouselItemHolder(View view) {
        super(view);
        imgCover = view.findViewById(R.id.imgCover);
    }

    public void onBindViewHolder(ModelWithAction modelWithAction) {
        // No placeholder or fallback URL is applied here, unlike the cover logic in
        // CarouselHolder.
        Glide.with(itemView.getContext()).load(modelWithAction.getImages().getImagew640()).into(imgCover);
    }
}
