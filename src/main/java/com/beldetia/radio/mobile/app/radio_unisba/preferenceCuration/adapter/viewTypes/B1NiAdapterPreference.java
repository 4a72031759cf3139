/*
 * Feeds ModelWithAction items into a preference curation section and shows each one as a
 * PreferenceTtxHolder in a grid built from getGridLayoutManager(2, 1). Items come in through
 * addData, and every row is created as the same holder type. Binding is posted to the row's view,
 * and the holder then receives the page metadata, the item, line number 0, cover and play click
 * handlers for its position, and the shared curation listener. When a cover selection completes,
 * it reports back through onSelectCompleted with the holder that was bound.
 */
package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.preference.PreferenceCallback;
import com.beldetia.radio.mobile.app.radio_unisba.preference.holder.PreferenceTtxHolder;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.BaseCurationItemPreferenceAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.CurationPreferenceAdapter;

import java.util.List;

public class B1NiAdapterPreference extends BaseCurationItemPreferenceAdapter {

    public B1NiAdapterPreference (Context context, CurationPagesMetadata pagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, pagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return getGridLayoutManager(2, 1);
    }

    @Override
    public void addData(@NonNull List<ModelWithAction> data) {
        add(data);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new PreferenceTtxHolder(parent);
    }

    @Override
    public void onBindViewHolder (@NonNull final BaseCurationItemHolder holder, final int position) {
        // The bind is posted, so it runs on the UI thread after the current pass. get(position) is
        // read at that later moment, so the captured position must still be a valid index in the
        // list when the runnable runs.
        holder.itemView.post(() -> holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position, new PreferenceCallback() {
                    @Override
                    public void onComplate (boolean isSelected) {
                        // The anonymous callback captures this holder, so onSelectCompleted learns
                        // which row finished selecting and whether it ended selected.
                        onSelectCompleted(isSelected, holder);
                    }
                }),
                new OnPlayClick(position),
                curationListener
        ));
    }

    @Override
    protected int getLineNumber() {
        return 0;
    }
}
