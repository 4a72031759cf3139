/*
 * Supplies one curation section of the preference screen as a vertical grid of
 * GridRectangleViewHolder cells, binding each with the value 1 from getLineNumber.
 * getLayoutManager reads the metadata's layout string to choose the column count.
 * onCreateViewHolder always makes the rectangle holder. onBindViewHolder posts the bind with cover
 * and play click handlers and the shared curation listener, and addData appends pages to the
 * inherited list.
 */
package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes;

import android.annotation.SuppressLint;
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
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.holder.GridRectangleViewHolder;

import java.util.List;

public class Rectangle1AdapterPreference extends BaseCurationItemPreferenceAdapter {
    public Rectangle1AdapterPreference(Context context, CurationPagesMetadata pagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, pagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The column count follows the layout string: "grid-2" gives two, "grid-3" three, "grid-4"
        // four and "grid" one. Any other value also gives two, and a null value throws
        // NullPointerException.
        switch (curationPagesMetadata.getLayout()) {
            case "grid-2":
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
            case "grid-3":
                return getGridLayoutManager(3, RecyclerView.VERTICAL);
            case "grid-4":
                return getGridLayoutManager(4, RecyclerView.VERTICAL);
            case "grid":
                return getGridLayoutManager(1, RecyclerView.VERTICAL);
            default:
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
        }
    }

    @Override
    protected int getLineNumber() {
        // This is the only bind argument that differs from Rectangle0AdapterPreference, which
        // passes 0 to the same holder type.
        return 1;
    }

    @Override
    public void addData(List<ModelWithAction> newItems) {
        add(newItems);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The cases all fall through to the default, so every layout and view type yields the same
        // holder.
        switch (curationPagesMetadata.getLayout()) {
            case "grid-2":
            case "grid-3":
            case "grid-4":
            case "grid":
            default:
                return new GridRectangleViewHolder(parent);
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // The bind runs later on the item view's queue rather than inside this call. The item at
        // this position is looked up when the runnable executes.
        holder.itemView.post(() -> holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position, new PreferenceCallback() {
                    @Override
                    public void onComplate(boolean isSelected) {
                        onSelectCompleted(isSelected, holder);
                    }
                }),
                new OnPlayClick(position),
                curationListener
        ));

    }

}
