package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationItemListAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.preference.PreferenceCallback;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the adapters of one preference section. A cover tap toggles the item among the user's
 * preferences through the API; the rows show which items are selected.
 */
public abstract class BaseCurationItemPreferenceAdapter extends CurationItemListAdapter {

    /**
     * The value 101 keeps loading rows apart from the 0 that every item row uses.
     */
    public static final int VIEW_TYPE_LOADING = 101;

    protected CurationPreferenceAdapter.CurationListener curationListener;
    /**
     * Whether the section has a page after the items held; set from the first page's hasNext.
     */
    protected boolean hasMore = false;

    /**
     * These are ids the API has confirmed in this adapter's lifetime. The set starts empty, so
     * nothing shows as selected until it is toggled here.
     */
    private final Set<String> selectedIds = new HashSet<>();

    public BaseCurationItemPreferenceAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationPreferenceAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata);
        this.curationListener = curationListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Loading items get their own view type, and all other items share 0.
        return get(position).isLoadingItem() ? VIEW_TYPE_LOADING : 0;
    }

    /**
     * Shows the result of a toggle on the row that was tapped.
     */
    public void onSelectCompleted(boolean isSelected, BaseCurationItemHolder holder) {
        holder.onSelectCompleted(isSelected);
    }

    /**
     * A recycled row takes the selection state of the item it now shows.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseCurationItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        // The position can be NO_POSITION or out of range after a list change. Loading rows carry
        // no selection state.
        if (position != RecyclerView.NO_POSITION && position < getItemCount() && !get(position).isLoadingItem()) {
            holder.onSelectCompleted(selectedIds.contains(get(position).getId()));
        }
    }

    /**
     * Cover tap: adds the item to the user's preferences or removes it, then reports the new
     * state once the API has accepted it.
     */
    public class OnCoverClick implements View.OnClickListener {
        private final int position;
        private final PreferenceCallback callback;

        public OnCoverClick(int position, PreferenceCallback callback) {
            this.position = position;
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            // The item is looked up by the position captured when the listener was made. Items
            // without an id cannot be toggled.
            ModelWithAction item = itemAt(position);
            if (item == null || item.getId() == null) {
                return;
            }
            final String id = item.getId();
            // The direction is decided from the confirmed set at tap time, not from how the row
            // currently looks.
            final boolean select = !selectedIds.contains(id);
            AccountsService service = ServiceGenerator.createServiceWithAuth(AccountsService.class, context);
            Call<Void> call = select ? service.addPreference(id) : service.removePreference(id);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // The set changes only after a successful response, so it holds only states
                    // the API accepted.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    if (select) {
                        selectedIds.add(id);
                    } else {
                        selectedIds.remove(id);
                    }
                    // The callback may be null. The selection set still updates without it.
                    if (callback != null) {
                        callback.onComplate(select);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // The item keeps its state.
                }
            });
        }
    }

    /**
     * Play tap: the item's own click.
     */
    public class OnPlayClick implements View.OnClickListener {
        private final int position;

        public OnPlayClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ModelWithAction item = itemAt(position);
            // The activity is fetched from the listener at tap time. If there is none, the tap
            // does nothing.
            BaseActivity activity = curationListener.getBaseActivity();
            if (item != null && activity != null) {
                item.onClick(activity);
            }
        }
    }
}
