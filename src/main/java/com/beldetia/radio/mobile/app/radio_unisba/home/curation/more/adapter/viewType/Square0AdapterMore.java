/*
 * Shows a curation "more" list as square tiles, with the tile holder chosen from the page's
 * layoutOnMore value. Video items override that choice through view type 103 and get the full
 * video holder. Before each bind the item is stamped with the curation page id. The bind is then
 * posted to the item view with the cover and play click handlers for that position.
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

public class Square0AdapterMore extends MoreCurationAdapter {

    public Square0AdapterMore(Context context, CurationPagesMetadata pagesMetadata,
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
        // Line argument 0 is handed to every holder on bind.
        return 0;
    }

    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Checked before the layout switch, so a video is shown full width whatever the page
        // layout.
        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        }

        // Every value except "scroll", unknown ones included, gives a square grid tile. A null
        // layout string makes this switch throw a NullPointerException.
        switch (curationPagesMetadata.getLayoutOnMore()) {
            case "grid":
                return new SquareGridViewHolder(parent, true);
            case "grid-2":
                return new SquareGridViewHolder(parent, true);
            case "grid-3":
                return new SquareGridViewHolder(parent, true);
            case "grid-4":
                return new SquareGridViewHolder(parent, true);
            case "scroll":
                // The only layout that yields a scrolling tile in this adapter.
                return new SquareScrollViewHolder(parent, true);
            default:
                return new SquareGridViewHolder(parent, true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Video content becomes view type 103 so the full video holder above is used.
        int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());
        if (contentType == ModelContract.CATEGORY_VIDEO) {
            return 103;
        }
        return super.getItemViewType(position);
    }

    /**
     * Each bind tags the item with this page's id. The tag is set before the post, so it is
     * already in place when the deferred holder bind runs.
     */
    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());
        // Posted so that the holder binds after the current layout pass; the item is the one read
        // now, at bind time.
        final ModelWithAction item = get(position);
        holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata,
                item, getLineNumber(),
                new OnCoverClick(position), new OnPlayClick(position),
                curationListener));
    }
}
