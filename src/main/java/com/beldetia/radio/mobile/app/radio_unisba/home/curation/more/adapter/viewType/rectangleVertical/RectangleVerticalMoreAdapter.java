/*
 * Adapts the more-page list of curation items for vertical rectangle cards. Each row becomes a
 * loading row, a full-width video card, or a vertical grid or scroll card. The shared
 * curationPagesMetadata drives every choice: getLayoutOnMore selects the holder class and the
 * spacing decoration, and getViewTypeOnMore selects the line number passed to holders on bind. The
 * literal 103 returned for video items in getItemViewType is the value onCreateViewHolder checks.
 * New items are appended through addData.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.rectangleVertical;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.helper.PixelHelper;
import com.beldetia.radio.mobile.app.radio_unisba.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.radio_unisba.helper.RecyclerView.LinearSpacingItemDecoration;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.rectangleVertical.RectangleVerticalGridHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.rectangleVertical.RectangleVerticalScrollHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class RectangleVerticalMoreAdapter extends MoreCurationAdapter {

    public RectangleVerticalMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    /**
     * Only the item's content category decides the video case; non-video rows defer to the base
     * adapter's view type.
     */
    @Override
    public int getItemViewType(int position) {
        // video content is shown with the full-width video holder (view type 103)
        if (ModelContract.getCategoryInt(get(position).getContentTypeString()) == ModelContract.CATEGORY_VIDEO) return 103;
        return super.getItemViewType(position);
    }

    @Override
    protected int getLineNumber() {
        // Strings outside the two listed cases, such as "rectangle-vert-9", drop through the
        // default label and return 2.
        switch (curationPagesMetadata.getViewTypeOnMore()){
            case "rectangle-vert-0": return 0;
            case "rectangle-vert-1": return 1;
            default:
            case "rectangle-vert-2": return 2;
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // scroll gets a 12dp linear gap, and grid-1 reuses the base decoration. Any other layout
        // gets a grid gap over getGridSpan columns, shrunk to 6dp once the span reaches 4, so span
        // 4 gives 6dp and span 2 gives 12dp.
        if (curationPagesMetadata.getLayoutOnMore().equals("scroll")) {
            return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()));
        } else if (curationPagesMetadata.getLayoutOnMore().equals("grid-1")) {
            return super.getItemDecoration();
        } else {
            return new GridSpacingItemDecoration(getGridSpan(),
                    PixelHelper.dpToPixel(getGridSpan() >= 4 ? 6 : 12, curationListener.getBaseActivity().getResources().getDisplayMetrics()),
                    true);
        }
    }

    @Override
    public void addData(List<ModelWithAction> listModels) {
        // Adds to the existing list instead of replacing it, so earlier items stay in place.
        add(listModels);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 101: loading item, 103: full-width video item
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingCurationHolder(viewGroup);
        } else if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, viewGroup);
        }

        // All grid variants, grid-1 included, share the vertical grid holder. Scroll and any
        // unrecognised layout string fall to the scroll holder.
        switch (curationPagesMetadata.getLayoutOnMore()) {
            case "grid-2":
            case "grid-3":
            case "grid-4":
            case "grid":
            case "grid-1":
                return new RectangleVerticalGridHolder(viewGroup, true);
            default:
            case "scroll":
                return new RectangleVerticalScrollHolder(viewGroup, true);
        }
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // getLineNumber runs again on every bind, and fresh click handlers capture the bound
        // position each time.
        holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener);
    }

}
