/*
 * Shows the items of a curation "more" list as one-line list rows. Every item gets a
 * ListOneLineViewHolder whatever its content type, and each batch of data is appended whole. Each
 * bind is posted to the item view with the page metadata, the shared listener and the cover and
 * play click handlers for that position.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.ListOneLineViewHolder;

import java.util.List;

public class List2ConcatAdapterMore extends MoreCurationAdapter {
    public List2ConcatAdapterMore(Context context, CurationPagesMetadata pagesMetadata,
                                  CurationAdapter.CurationListener listener) {
        super(context, pagesMetadata, listener);
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        // Appends every item of the batch in its order, unlike the single-item adapter, which
        // keeps only the first.
        add(data);
    }

    @Override
    protected int getLineNumber() {
        // Handed to each holder on bind as its line argument; this adapter always passes 0.
        return 0;
    }

    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so loading or video items also get the one-line row.
        return new ListOneLineViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Binding is posted to the item view's queue, so the holder is filled after the current
        // pass; the position and its item are captured now.
        final ModelWithAction item = get(position);
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata,
                item, getLineNumber(),
                new OnCoverClick(position), new OnPlayClick(position),
                curationListener));
    }
}
