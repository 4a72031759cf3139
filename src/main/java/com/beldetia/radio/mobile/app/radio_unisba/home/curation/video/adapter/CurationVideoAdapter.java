/*
 * Supplies the video cards of one curation section to a RecyclerView, choosing both the layout
 * manager and each card's layout from the section's layout string. Every card is a
 * CurationVideoFullHolder; only the inflated layout differs, and items reach it through addData.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

public class CurationVideoAdapter extends BaseCurationItemAdapter {

    public CurationVideoAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    /**
     * Always 0; it reaches each holder as the lineNumber argument of onBindViewHolder.
     */
    @Override
    protected int getLineNumber() {
        return 0;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {

        // A String switch throws NullPointerException on null, so getLayout() must return a value;
        // any unmatched string falls through to a vertical list. The first grid argument follows
        // the digit in the name, except that "grid-0" maps to 1.
        switch (curationPagesMetadata.getLayout()) {
            case "scroll":
                return getLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
            case "grid-0":
                return getGridLayoutManager(1, 1);
            case "grid-2":
                return getGridLayoutManager(2, 1);
            case "grid-3":
                return getGridLayoutManager(3, 1);
            case "grid-4":
                return getGridLayoutManager(4, 1);
        }

        return getLinearLayoutManager(LinearLayoutManager.VERTICAL);
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        // Delegates the batch to the inherited add without changing it.
        add(data);
    }


    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every card in a section uses the same layout: "scroll" gets the
        // sized layout, "grid-2" and "grid-3" the full one, and "grid-0", "grid-4" or any other
        // string the full layout with text.
        switch (curationPagesMetadata.getLayout()) {

            case "scroll":
                    return new CurationVideoFullHolder(R.layout.item_video_sized, parent);

            case "grid-3":
            case "grid-2":
                    return new CurationVideoFullHolder(R.layout.item_video_full, parent);

            default:
                return new CurationVideoFullHolder(R.layout.item_video_full_text, parent);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // New cover and play listeners bound to this position are built on every bind, though
        // CurationVideoFullHolder wires its own player handlers instead of using them.
        holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener);
    }

}
