/*
 * Binds one preference item into item_preference. The item's first two lines fill two text views,
 * and lineNumber decides how many of them show. The 300-size image loads through Glide with
 * options that subclasses override to change the crop. The whole cell is the toggle target, and
 * selection is shown only through the view's activated state, which onSelectCompleted sets.
 */
package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.CurationPreferenceAdapter;

import java.util.List;

/**
 * Preference cell (item_preference): picture and as many of the two lines as the line number
 * given; the activated look marks it selected. The kinds of cell differ in the picture's crop
 * and shape.
 */
public class PreferenceItemHolder extends BaseCurationItemHolder {

    private final ImageView imgCover;
    private final TextView tvLine1;
    private final TextView tvLine2;

    public PreferenceItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preference, parent, false), false);
        imgCover = itemView.findViewById(R.id.imgCover);
        tvLine1 = itemView.findViewById(R.id.tvLine1);
        tvLine2 = itemView.findViewById(R.id.tvLine2);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata metadata, ModelWithAction action, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationPreferenceAdapter.CurationListener curationListener) {
        List<String> lines = action.getLines();
        tvLine1.setText(lines != null && lines.size() > 0 ? lines.get(0) : "");
        tvLine2.setText(lines != null && lines.size() > 1 ? lines.get(1) : "");
        // 0 hides both lines, 1 shows the first only, 2 shows both.
        tvLine1.setVisibility(lineNumber >= 1 ? View.VISIBLE : View.GONE);
        tvLine2.setVisibility(lineNumber >= 2 ? View.VISIBLE : View.GONE);

        // With no images object Glide is given a null model; with only a placeholder configured,
        // the placeholder drawable is what shows.
        String image = action.getImages() != null ? action.getImages().getImage300() : null;
        Glide.with(imgCover).load(image).apply(getImageOptions()).placeholder(R.drawable.ic_placeholder).into(imgCover);

        // The whole cell, not only the picture, takes the toggle click.
        itemView.setOnClickListener(onCoverClick);
    }

    /**
     * Default for the base cell: no transform; the grid subclasses return crop options instead.
     */
    protected RequestOptions getImageOptions() {
        return new RequestOptions();
    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {
        // The activated state is the only selection marker on this cell, set both after a toggle
        // and when a recycled row is reattached.
        itemView.setActivated(isSelecting);
    }
}
