/*
 * Binds one curation item into a one-line row: the item's first line as text and its getImage300
 * image as the cover, with a tap anywhere on the row opening the item. It tolerates a null lines
 * list and null images, and it ignores lineNumber, the play listener and selection.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;

import java.util.List;

/**
 * One-line list row (row_one_line): a small cover and the item's first line.
 */
public class ListOneLineViewHolder extends BaseCurationItemHolder {

    private final ImageView imgCover;
    private final TextView tvLine1;

    public ListOneLineViewHolder(ViewGroup parent) {
        // The second argument is the more-page flag, and it is true for every row of this holder.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_one_line, parent, false), true);
        imgCover = itemView.findViewById(R.id.imgCover);
        tvLine1 = itemView.findViewById(R.id.tvLine1);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata pagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener coverClickListener, View.OnClickListener playClickListener, CurationAdapter.CurationListener curationListener) {
        List<String> lines = modelWithAction.getLines();
        // A null or empty lines list shows an empty string.
        tvLine1.setText(lines != null && lines.size() > 0 ? lines.get(0) : "");

        // A null images object loads a null URL instead of throwing.
        String image = modelWithAction.getImages() != null ? modelWithAction.getImages().getImage300() : null;
        Glide.with(imgCover).load(image).placeholder(R.drawable.ic_placeholder).into(imgCover);

        // The listener is set again at every bind, so a recycled row never keeps the previous
        // item's click.
        itemView.setOnClickListener(coverClickListener);
    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {

    }
}
