/*
 * Adapts the more-page list of curation items for rectangle cards. For each item it picks a
 * loading row, a full-width video card, or a grid or scroll rectangle card. Layout settings come
 * from the shared curationPagesMetadata: getLayoutOnMore picks the holder class and the spacing
 * decoration, and getViewTypeOnMore picks the line number handed to each holder when it binds.
 * getItemViewType and onCreateViewHolder must agree on the literal 103 for video rows. Items
 * arrive through addData, which appends them to the inherited list.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.rectangle;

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
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.rectangle.RectangleGridHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.rectangle.RectangleScrollHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class RectangleMoreAdapter extends MoreCurationAdapter {

    public RectangleMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    /**
     * Video items get 103 whatever layout the page uses; every other position keeps the type the
     * base adapter assigns.
     */
    @Override
    public int getItemViewType(int position) {
        // video content is shown with the full-width video holder (view type 103)
        if (ModelContract.getCategoryInt(get(position).getContentTypeString()) == ModelContract.CATEGORY_VIDEO) return 103;
        return super.getItemViewType(position);
    }

    @Override
    protected int getLineNumber() {
        // Any unlisted view-type string falls through the default label into the rectangle-2 case,
        // so "rectangle-5" yields 2.
        switch (curationPagesMetadata.getViewTypeOnMore()){
            case "rectangle-0": return 0;
            case "rectangle-1": return 1;
            default:
            case "rectangle-2": return 2;
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Spacing follows the layout: scroll gets a 12dp linear gap, and grid-1 keeps the base
        // decoration. Every other layout gets a grid gap sized from getGridSpan, 6dp when the span
        // is 4 or more and 12dp otherwise, so a span of 3 gets 12dp.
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
        // Appends rather than replaces, so each call adds to the items already held.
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

        // Any layout missing from the grid list, including scroll and unknown strings, gets the
        // scroll holder. grid-1 still uses the grid holder even though its decoration comes from
        // the base adapter.
        switch (curationPagesMetadata.getLayoutOnMore()) {
            case "grid-2":
            case "grid-3":
            case "grid-4":
            case "grid":
            case "grid-1":
                return  new RectangleGridHolder(viewGroup, true);
            default:
            case "scroll":
                return new RectangleScrollHolder(viewGroup, true);
        }
    }


    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // The line number is recomputed from the metadata on each bind, and new cover and play
        // click handlers are built with this position every time a holder is bound.
        holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener);
    }

}
