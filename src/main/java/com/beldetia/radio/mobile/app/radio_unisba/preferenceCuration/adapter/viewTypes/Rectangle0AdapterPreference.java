/*
 * Supplies one curation section of the preference screen as a vertical grid of
 * GridRectangleViewHolder cells. The column count comes from the metadata's layout string, each
 * cell is bound to its item with the value 0 from getLineNumber, and added pages join the
 * inherited list through addData. Clicks on a cover report selection back to onSelectCompleted for
 * the same holder.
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
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.BaseCurationItemPreferenceAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.CurationPreferenceAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.holder.GridRectangleViewHolder;

import java.util.List;

public class Rectangle0AdapterPreference extends BaseCurationItemPreferenceAdapter {
    public Rectangle0AdapterPreference(Context context, CurationPagesMetadata pagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, pagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Maps the layout string to columns: "grid-4" gives four and "grid" gives one, while
        // anything unlisted gives two, the same as "grid-2". A null layout throws
        // NullPointerException from the String switch.
        switch (curationPagesMetadata.getLayout()) {
            case "grid-2":
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
            case "grid-3":
                return getGridLayoutManager(3, RecyclerView.VERTICAL);
            case "grid-4":
                return getGridLayoutManager(4, RecyclerView.VERTICAL);
            case "grid":
                return getGridLayoutManager(1, RecyclerView.VERTICAL);
            default:
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
        }
    }

    @Override
    protected int getLineNumber() {
        // Passed to every holder bind. Rectangle1AdapterPreference builds the same holder but
        // passes 1, so this value is the only thing in the bind call that differs between the two.
        return 0;
    }

    @Override
    public void addData(List<ModelWithAction> newItems) {
        add(newItems);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All labels fall through to one holder type, so the viewType argument and the layout
        // string do not affect creation.
        switch (curationPagesMetadata.getLayout()) {
            case "grid-2":
            case "grid-3":
            case "grid-4":
            case "grid":
            default:
                return new GridRectangleViewHolder(parent);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Posting defers the bind to a later pass of the item view's queue. The item is read by
        // get(position) when the runnable runs.
        holder.itemView.post(() -> holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position, new PreferenceCallback() {
                    @Override
                    public void onComplate(boolean isSelected) {
                        onSelectCompleted(isSelected, holder);
                    }
                }),
                new OnPlayClick(position),
                curationListener
        ));

    }

}
