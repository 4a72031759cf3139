/*
 * Shows a curation section of the preference screen as a vertical list of Row3Line rows that
 * fetches further pages as the user reaches the end. onCreateViewHolder uses the loading layout
 * when the view type marks a loading item. onBindViewHolder fills data rows, and when it binds the
 * last row while the inherited hasMore flag is set, it posts a request for the next page through
 * ServiceGenerator's curation service. A non-empty successful reply is appended through addData,
 * and its getHasNext value re-arms the next fetch.
 */
package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.DataFilter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.Row3Line;
import com.beldetia.radio.mobile.app.radio_unisba.preference.PreferenceCallback;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.BaseCurationItemPreferenceAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.CurationPreferenceAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class List3AdapterPreference extends BaseCurationItemPreferenceAdapter{

    public List3AdapterPreference(Context context, CurationPagesMetadata pagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, pagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return getLinearLayoutManager(RecyclerView.VERTICAL);
    }

    @Override
    protected int getLineNumber() {
        // Handed to every data-row bind as the line value. The grid siblings pass 1 or 2 instead.
        return 0;
    }

    @Override
    public void addData(List<ModelWithAction> newItems) {
        add(newItems);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseCurationItemHolder holder;
        // 101 is the loading-item view type
        if (viewType == VIEW_TYPE_LOADING) {
            holder = new Row3Line(parent, R.layout.loading_item);
        } else {
            holder = new Row3Line(parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseCurationItemHolder holder, final int position) {
        // Loading placeholders are only made visible. They get no data binding and never start a
        // page fetch.
        if (get(position).isLoadingItem()) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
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

            // Fetch the next page once the last item is bound
            if (position >= (getAll().size() - 1) && hasMore) {

                // The flag is cleared before the request, so that binding the last row again while
                // the call is in flight does not send the same page request twice. Only a
                // successful reply sets it back.
                hasMore = false;
                holder.itemView.post(() -> {

                    DataFilter newParams = curationPagesMetadata.getDataFilter();
                    // The offset is the item count at the moment the runnable runs. For example,
                    // 20 held items request offset "20". The offset is written onto the DataFilter
                    // returned by the metadata before it is sent.
                    newParams.setOffset(String.valueOf(getAll().size()));
                    ServiceGenerator.createCurationService(holder.itemView.getContext()).getCurationPagesContents(newParams).enqueue(new Callback<DataListModel>() {
                        @Override
                        public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                            // A failed status, a missing body or an empty page returns early and
                            // leaves hasMore false, so this section requests no further pages.
                            if (!response.isSuccessful() || response.body() == null || response.body().getDataList().isEmpty()) return;
                            addData(response.body().getDataList());
                            // hasMore is set after the new items are appended. The next time the
                            // new last row is bound, it can then start the following fetch if the
                            // server reported more.
                            hasMore = response.body().getHasNext();
                        }

                        @Override
                        public void onFailure(Call<DataListModel> call, Throwable t) {

                        }
                    });
                });
            }
        }

    }

}
