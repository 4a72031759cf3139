/*
 * Fills a curation "more" list with three-line rows, choosing the holder for each item from its
 * content type. Account items get a circular row, videos get a full video holder, loading
 * placeholders get a row built from the loading layout, and all other items get a plain three-line
 * row. getItemViewType and onCreateViewHolder share the codes 102 and 103, so the two methods must
 * change together. Loading items are only made visible; all other items are bound after a post to
 * the item view.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.Row3Line;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.Row3LineCircle;

import java.util.List;

public class List3AdapterMore extends MoreCurationAdapter {


    public List3AdapterMore(Context context, CurationPagesMetadata pagesMetadata,
                            CurationAdapter.CurationListener listener) {
        super(context, pagesMetadata, listener);
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        // Appends every item of the batch to the list.
        add(data);
    }

    @Override
    protected int getLineNumber() {
        // Line argument handed to every holder on bind; always 0 here.
        return 0;
    }

    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case must match a code that getItemViewType can return; any other code falls
        // through to the plain three-line row.
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                return new Row3Line(parent, R.layout.loading_item);
            case 102:
                return new Row3LineCircle(parent, true);
            case 103:
                return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        }
        return new Row3Line(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Content type codes are mapped to this adapter's own view types: accounts get a circular
        // row and videos get a full video holder, anything else falls back to the base class.
        int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());

        if (contentType == ModelContract.CATEGORY_ACCOUNT) {
            return 102;
        }

        if (contentType == ModelContract.CATEGORY_VIDEO) {
            return 103;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder,
                                 final int position) {
        // Loading placeholders are not bound to data, only shown.
        if (get(position).isLoadingItem()) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            // The item is fetched inside the posted task, so it is whatever sits at this position
            // when the task runs, not when bind was called.
            holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata,
                    get(position), getLineNumber(),
                    new OnCoverClick(position), new OnPlayClick(position),
                    curationListener));
        }
    }
}
