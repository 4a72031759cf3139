/*
 * Shows only the first item of a curation "more" list as a single large card. addData keeps just
 * the first element of each batch. Videos get the full video holder through view type 103, and
 * everything else gets a Grid1ViewHolder. Binding hides every row after position 0 and posts the
 * bind of position 0 to its item view.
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
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.Grid1ViewHolder;

import java.util.List;

public class SingleAdapterMore extends MoreCurationAdapter {
    public SingleAdapterMore(Context context, CurationPagesMetadata pagesMetadata,
                             CurationAdapter.CurationListener listener) {
        super(context, pagesMetadata, listener);
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        // An empty batch adds nothing, which also keeps get(0) from failing.
        if (data.isEmpty()) {
            return;
        }

        // Only the first element is kept and the rest of the batch is dropped. A later call
        // appends another first element after it, which onBindViewHolder then hides.
        add(data.get(0));
    }

    @Override
    protected int getLineNumber() {
        return 0;
    }

    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        }
        // All non-video view types share this holder.
        return new Grid1ViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());
        // Video content must map to 103, the only type onCreateViewHolder treats specially.
        if (contentType == ModelContract.CATEGORY_VIDEO) {
            return 103;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Rows past the first stay in the list but are set to GONE, so only position 0 is ever
        // shown. For example, after two addData calls the second card is hidden.
        if (position > 0) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            // A holder hidden at a later position may be recycled here.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.post(() -> holder.onBindViewHolder(curationPagesMetadata,
                    get(position), getLineNumber(),
                    new OnCoverClick(position), new OnPlayClick(position),
                    curationListener));
        }

    }
}
