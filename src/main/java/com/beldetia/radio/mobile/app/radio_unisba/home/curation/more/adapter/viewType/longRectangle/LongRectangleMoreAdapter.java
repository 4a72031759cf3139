/*
 * Supplies the long-rectangle variant of a curation page's "more" list. A video item is routed to
 * the full-width video holder by a dedicated view type. Other items get a rectangle grid or scroll
 * holder chosen from the metadata's layoutOnMore. The metadata also decides the spacing decoration
 * and, through viewTypeOnMore, the line count each holder receives on bind. Both metadata strings
 * are read with equals or a string switch, so neither may be null.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.longRectangle;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.helper.PixelHelper;
import com.beldetia.radio.mobile.app.radio_unisba.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.radio_unisba.helper.RecyclerView.LinearSpacingItemDecoration;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.longRectangle.LongRectangleGridHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.longRectangle.LongRectangleScrollHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class LongRectangleMoreAdapter extends MoreCurationAdapter {

    public LongRectangleMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener listener) {
        super(context, curationPagesMetadata, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // 103 is a fixed code: it must match the check in onCreateViewHolder, or
        // video items fall through to the layout holders.
        int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());
        // Single video content, shown with the full-width video holder (103)
        if (contentType == ModelContract.CATEGORY_VIDEO)
            return 103;
        // Content of any non-video category defers to the parent's view type and so reaches the
        // rectangle layout holders.
        return super.getItemViewType(position);
    }

    @Override
    protected int getLineNumber() {
        // Yields the line count passed to holders: "long-rectangle-0" gives 0, "long-rectangle-1"
        // gives 1, and "long-rectangle-2" or any other string gives 2. An empty or misspelled
        // value such as "long-rect-1" therefore silently becomes 2.
        switch (curationPagesMetadata.getViewTypeOnMore()){
            case "long-rectangle-0":
                return 0;
            case "long-rectangle-1":
                return 1;
            case "long-rectangle-2":
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The "scroll" layout gets a 12 dp linear gap, scaled to pixels by the activity's display
        // metrics.
        if (curationPagesMetadata.getLayoutOnMore().equals("scroll"))
            return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()));
        if (curationPagesMetadata.getLayoutOnMore().equals("grid-1"))
            return super.getItemDecoration();
        // All remaining layouts, unknown strings included, use grid spacing over getGridSpan()
        // columns. The gap is 6 dp when the span is 4 or more and 12 dp otherwise, so a span of 3
        // gets 12 dp while a span of 4 gets 6 dp.
        return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(getGridSpan() >= 4 ? 6 : 12, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void addData(List<ModelWithAction> contents) {
        // Hands the list to the inherited add without filtering, so video and non-video items sit
        // in one list and are split only by view type.
        super.add(contents);
    }

    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 101: loading row, 103: full-width video
        if (viewType == VIEW_TYPE_LOADING)
            return new LoadingCurationHolder(parent);
        // Tested before the layout switch, so video items keep the full-width video layout even on
        // a grid page.
        if (viewType == 103)
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        // Any of the five grid names selects the rectangle grid holder. "scroll" and every
        // unmatched value select the scroll holder.
        switch (curationPagesMetadata.getLayoutOnMore()) {
            case "grid":
            case "grid-1":
            case "grid-2":
            case "grid-3":
            case "grid-4":
                return new LongRectangleGridHolder(parent, true);
            default:
                return new LongRectangleScrollHolder(parent, true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // Each bind makes fresh click handlers tied to the position at that moment and re-reads
        // the line count from the metadata.
        holder.onBindViewHolder(curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position),
                new OnPlayClick(position),
                curationListener
        );
    }
}
