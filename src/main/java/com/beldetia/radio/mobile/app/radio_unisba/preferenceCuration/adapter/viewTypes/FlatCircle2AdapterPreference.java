/*
 * Shows preference curation items as GridFlatCircleViewHolder rows in a grid whose column count is
 * picked from the metadata's layout tag. addData hands items to the base list, and creation always
 * builds the same holder. Each bind is posted to the row's view and supplies the metadata, the
 * item, line number 2, cover and play handlers tied to the position, and the curation listener.
 * Cover selections complete through onSelectCompleted for that holder.
 */
package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.preference.PreferenceCallback;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.BaseCurationItemPreferenceAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.CurationPreferenceAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.holder.GridFlatCircleViewHolder;

import java.util.List;

public class FlatCircle2AdapterPreference extends BaseCurationItemPreferenceAdapter {
    public FlatCircle2AdapterPreference(Context context, CurationPagesMetadata pagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, pagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Column argument by tag: grid-2 is 2, grid-3 is 3, grid-4 is 4 and grid is 1, with 1
        // always as the second argument. Any other tag falls from default into grid-2. A null tag
        // throws NullPointerException from the String switch.
        switch (curationPagesMetadata.getLayout()) {
            // unknown layouts use two columns
            default:
            case "grid-2":
                return getGridLayoutManager(2, 1);

            case "grid-3":
                return getGridLayoutManager(3, 1);

            case "grid-4":
                return getGridLayoutManager(4, 1);

            case "grid":
                return getGridLayoutManager(1, 1);
        }
    }

    @Override
    public void addData(@NonNull List<ModelWithAction> data) {
        add(data);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The tag switch has no effect here, because every path yields GridFlatCircleViewHolder
        // regardless of viewType.
        switch (curationPagesMetadata.getLayout()) {
            default:
            case "grid-2":
            case "grid-3":
            case "grid-4":
            case "grid":
                return new GridFlatCircleViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // get(position) runs inside the posted runnable, not during this call, so the index must
        // still be in range when it runs.
        holder.itemView.post(() -> holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position, new PreferenceCallback() {
                    @Override
                    public void onComplate (boolean isSelected) {
                        // The captured holder is what lets onSelectCompleted act on the row whose
                        // cover was tapped.
                        onSelectCompleted(isSelected, holder);
                    }
                }),
                new OnPlayClick(position),
                curationListener
        ));
    }

    @Override
    protected int getLineNumber() {
        // 2 is the only value that separates this adapter from FlatCircle0 and FlatCircle1.
        return 2;
    }
}
