/*
 * Adapts the more-page list for single flat-square cards, using getGridLayoutManager(1, 1)
 * whatever layout the metadata names. A row gets one of three holders: a loading row, the
 * full-width video card for video items, or FlatSquareGridHolder for everything else.
 * getLayoutOnMore is never read in this adapter. The view-type string from curationPagesMetadata
 * still sets the line number each holder receives on bind, and the spacing is a fixed 12dp grid
 * gap.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.singleFlatSquare;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.helper.PixelHelper;
import com.beldetia.radio.mobile.app.radio_unisba.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.flatSquare.FlatSquareGridHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class SingleFlatSquareMoreAdapter extends MoreCurationAdapter {

    public SingleFlatSquareMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public int getItemViewType(int position) {
        // video content is shown with the full-width video holder (view type 103)
        if (ModelContract.getCategoryInt(get(position).getContentTypeString()) == ModelContract.CATEGORY_VIDEO) return 103;
        return super.getItemViewType(position);
    }

    @Override
    protected int getLineNumber() {
        // Unlisted strings reach the default label and return 2, the same as single-flat-square-2.
        switch (curationPagesMetadata.getViewTypeOnMore()){
            case "single-flat-square-0": return 0;
            case "single-flat-square-1": return 1;
            default:
            case "single-flat-square-2": return 2;
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns the grid manager the base helper builds from 1 and 1; getLayoutOnMore plays no
        // part in the choice.
        return getGridLayoutManager(1, 1);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The gap stays 12dp even when getGridSpan is 4 or more; the span itself still comes from
        // getGridSpan.
        return new GridSpacingItemDecoration(getGridSpan(),
                PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()),
                true);
    }

    @Override
    public void setUpItemDecoration(RecyclerView recyclerView) {
        // Attaches the decoration directly to the RecyclerView. Each call appends another
        // instance, so it should run once per view.
        recyclerView.addItemDecoration(getItemDecoration());
    }

    @Override
    public void addData(List<ModelWithAction> listModels) {
        // Appends to the held items rather than replacing them.
        add(listModels);
    }


    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 101: loading item, 103: full-width video item
        if (viewType == VIEW_TYPE_LOADING){
            return new LoadingCurationHolder(viewGroup);
        } else if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, viewGroup);
        } else {
            // Every type other than loading and 103 gets the flat-square grid holder, whatever the
            // layout string.
            return new FlatSquareGridHolder(viewGroup, true);
        }
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Binds with a line number recomputed from the metadata and click handlers newly built for
        // this position.
        holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener);
    }


}
