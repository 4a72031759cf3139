package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.ListAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

/**
 * The items of one curation section, shared by the curation and the preference adapters: the
 * section, its layout managers and its items.
 */
public abstract class CurationItemListAdapter extends ListAdapter<ModelWithAction, BaseCurationItemHolder> {

    protected Context context;
    protected CurationPagesMetadata curationPagesMetadata;

    protected CurationItemListAdapter(Context context, CurationPagesMetadata curationPagesMetadata) {
        this.context = context;
        this.curationPagesMetadata = curationPagesMetadata;
    }

    /**
     * Number of text lines the holders show, 0 to 2.
     */
    protected abstract int getLineNumber();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract void addData(List<ModelWithAction> data);

    protected RecyclerView.LayoutManager getLinearLayoutManager(int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    /**
     * Grid of spanCount columns where each item takes spanSize of them; a loading row takes the
     * whole width.
     */
    protected RecyclerView.LayoutManager getGridLayoutManager(int spanCount, int spanSize) {
        // Example: spanCount 0 gives 1 column; spanSize 5 with 3 columns takes 3.
        final int columns = Math.max(1, spanCount);
        final int itemSpan = Math.max(1, Math.min(spanSize, columns));
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The bounds are checked before get. The loading row spans all columns, every
                // other item itemSpan.
                if (position >= 0 && position < getItemCount() && get(position).isLoadingItem()) {
                    return columns;
                }
                return itemSpan;
            }
        });
        return layoutManager;
    }

    /**
     * The item at a position, or null for a stale position or the loading row.
     */
    protected ModelWithAction itemAt(int position) {
        // A position can be stale once the list has shrunk since it was bound.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        ModelWithAction item = get(position);
        return item == null || item.isLoadingItem() ? null : item;
    }
}
