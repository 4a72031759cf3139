/*
 * Shows a curation "more" list as square tiles and passes line argument 2 to every holder. The
 * page's layoutOnMore string picks the holder: "grid", "grid-2", "grid-3" and "scroll" give
 * scrolling tiles. "grid-4" and unknown layouts give grid tiles built with a false flag, where the
 * other Square adapters pass true. Video items bypass that choice through view type 103, and each
 * bind is posted to the item view.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType;

import android.content.Context;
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
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.SquareGridViewHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.SquareScrollViewHolder;

import java.util.List;

public class Square2AdapterMore extends MoreCurationAdapter {

    public Square2AdapterMore(Context context, CurationPagesMetadata pagesMetadata,
                              CurationAdapter.CurationListener listener) {
        super(context, pagesMetadata, listener);
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        // Appends the whole batch in order.
        add(data);
    }

    @Override
    protected int getLineNumber() {
        // Handed to each holder on bind as its line argument.
        return 2;
    }

    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Tested before the layout switch, so videos always get the full video holder.
        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        }

        // A null layout string makes this switch throw a NullPointerException; any unlisted string
        // takes the default branch.
        switch (curationPagesMetadata.getLayoutOnMore()) {
            case "grid":
                return new SquareScrollViewHolder(parent, true);
            case "grid-2":
                return new SquareScrollViewHolder(parent, true);
            case "grid-3":
                return new SquareScrollViewHolder(parent, true);
            case "grid-4":
                // Here and in the default branch the grid tile is built with false, the only
                // places this adapter does so.
                return new SquareGridViewHolder(parent, false);
            case "scroll":
                return new SquareScrollViewHolder(parent, true);
            default:
                return new SquareGridViewHolder(parent, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Video content maps to view type 103, which must stay in step with the check in
        // onCreateViewHolder.
        int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());
        if (contentType == ModelContract.CATEGORY_VIDEO) {
            return 103;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Binding is deferred with a post; the item is read when bind is called, so a list that
        // changes before the task runs does not change what this holder shows.
        final ModelWithAction item = get(position);
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata,
                item, getLineNumber(),
                new OnCoverClick(position), new OnPlayClick(position),
                curationListener));
    }
}
