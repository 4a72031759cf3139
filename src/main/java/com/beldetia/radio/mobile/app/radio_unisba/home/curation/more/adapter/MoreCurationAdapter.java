package com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.helper.PixelHelper;
import com.beldetia.radio.mobile.app.radio_unisba.helper.RecyclerView.LinearSpacingItemDecoration;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;

/**
 * Base of the more-page adapters: layout manager from the section's layout on more, item
 * decoration, and view type 101 for the loading row.
 */
public abstract class MoreCurationAdapter extends BaseCurationItemAdapter {

    /**
     * Any value other than 0 works here, since getItemViewType returns 0 for every ordinary row.
     * Subclasses must create LoadingCurationHolder for this type.
     */
    public static final int VIEW_TYPE_LOADING = 101;

    public MoreCurationAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).isLoadingItem() ? VIEW_TYPE_LOADING : 0;
    }

    /**
     * "scroll" is a vertical list, "grid-N" N columns, a plain "grid" two; anything else a list.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        String layout = curationPagesMetadata.getLayoutOnMore();
        // A null layout on more throws here. "grid" alone gives two columns.
        if (layout.equals("grid")) {
            return getGridLayoutManager(2, 1);
        }
        if (layout.startsWith("grid-")) {
            try {
                // "grid-3" gives three columns. "grid-0" and "grid--2" are clamped to one column.
                // A non-numeric suffix such as "grid-x" falls back to a list.
                return getGridLayoutManager(Math.max(1, Integer.parseInt(layout.substring("grid-".length()))), 1);
            } catch (NumberFormatException ignored) {
                // unknown suffix: a list
            }
        }
        return getLinearLayoutManager(LinearLayoutManager.VERTICAL);
    }

    /**
     * A 12 dp gap between rows.
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The gap is converted from dp at the device's density each time the decoration is made.
        return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, context.getResources().getDisplayMetrics()));
    }

    /**
     * Column count of the layout manager, 1 for a list.
     */
    public int getGridSpan() {
        // Builds a new layout manager only to read its span count, so the count always follows the
        // current layout on more.
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    /**
     * Replaces whatever decorations the list has with this adapter's one.
     */
    public void setUpItemDecoration(RecyclerView recyclerView) {
        // Always removes at index 0 until none are left, so calling this twice on one list leaves
        // a single decoration.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }
}
