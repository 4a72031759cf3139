/*
 * Shows a curation "more" list as square tiles, mapping page layouts differently from its sibling
 * adapters and passing line argument 1 to each holder. The layoutOnMore string from the page
 * metadata picks between scrolling and grid tiles. Video items skip that choice through view type
 * 103. Each bind is posted to the item view with the position's cover and play click handlers.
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

public class Square1AdapterMore extends MoreCurationAdapter {

    public Square1AdapterMore(Context context, CurationPagesMetadata pagesMetadata,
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
        // Reaches every holder as its line argument on bind.
        return 1;
    }

    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The video check runs first, so the layout setting does not apply to videos.
        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        }

        // "grid", "grid-2", "grid-3" and "scroll" give a scrolling tile, while "grid-4" and any
        // unknown value give a grid tile. A null layout string makes the switch throw a
        // NullPointerException.
        switch (curationPagesMetadata.getLayoutOnMore()) {
            case "grid":
                return new SquareScrollViewHolder(parent, true);
            case "grid-2":
                return new SquareScrollViewHolder(parent, true);
            case "grid-3":
                return new SquareScrollViewHolder(parent, true);
            case "grid-4":
                // The only named layout that gets a grid tile here.
                return new SquareGridViewHolder(parent, true);
            case "scroll":
                return new SquareScrollViewHolder(parent, true);
            default:
                // Unknown layout strings fall back to the grid tile, not the scrolling one.
                return new SquareGridViewHolder(parent, true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Video content is sent to the full video holder through view type 103; every other type
        // is left to the base class.
        int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());
        if (contentType == ModelContract.CATEGORY_VIDEO) {
            return 103;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Binding is posted to the item view, so clicks use the position captured at bind time and
        // the holder gets the item read at bind time, even if the list changes before the task runs.
        final ModelWithAction item = get(position);
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata,
                item, getLineNumber(),
                new OnCoverClick(position), new OnPlayClick(position),
                curationListener));
    }
}
