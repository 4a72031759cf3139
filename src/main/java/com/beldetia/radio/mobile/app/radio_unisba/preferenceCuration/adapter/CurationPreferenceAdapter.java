/*
 * Outer list of the preference page: one row per section, each row holding a title and a nested
 * RecyclerView driven by that section's own adapter. add() takes section metadata and builds a
 * section adapter chosen by the metadata's view type. It stores that adapter alongside the
 * metadata and sends a request for the section's first page, which fills the section adapter when
 * it returns. Rows rebind by attaching the stored adapter rather than creating a new one, so a
 * section's loaded items and selections survive scrolling its row off screen.
 */
package com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.B1NiAdapterPreference;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.FlatCircle0AdapterPreference;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.FlatCircle1AdapterPreference;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.FlatCircle2AdapterPreference;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.FlatSquare0AdapterPreference;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.FlatSquare1AdapterPreference;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.FlatSquare2AdapterPreference;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.List3AdapterPreference;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.Rectangle0AdapterPreference;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.viewTypes.Rectangle1AdapterPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sections of the preference page, each a titled row holding the section adapter its view type
 * names. The section adapters live as long as this adapter, with their items and selections.
 * It is its own CurationListener through a listener field (a class cannot implement an
 * interface nested in itself).
 */
public class CurationPreferenceAdapter extends RecyclerView.Adapter<CurationPreferenceAdapter.SectionHolder> {

    /**
     * Gives the section pieces the activity they run in.
     */
    public interface CurationListener {
        BaseActivity getBaseActivity();
    }

    private final BaseActivity activity;
    /**
     * Method reference handed to every section adapter; it reads the activity through this
     * adapter, so all sections share the same activity.
     */
    private final CurationListener listener = this::getBaseActivity;
    /**
     * Parallel lists: entry i of sections and entry i of sectionAdapters describe the same
     * section, and add is the only place that appends, always to both together.
     */
    private final List<CurationPagesMetadata> sections = new ArrayList<>();
    private final List<BaseCurationItemPreferenceAdapter> sectionAdapters = new ArrayList<>();

    public CurationPreferenceAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Appends the sections and loads the first page of each.
     */
    public void add(List<CurationPagesMetadata> metadataList) {
        // Null or empty input inserts no rows and sends no request.
        if (metadataList == null || metadataList.isEmpty()) {
            return;
        }
        // Index of the first new row: with 3 sections already held and 2 valid new ones, start is
        // 3 and rows 3 and 4 are announced.
        int start = sections.size();
        for (CurationPagesMetadata metadata : metadataList) {
            // Null entries are skipped and not counted, so the inserted range covers only sections
            // actually added: [a, null, b] on an empty adapter inserts 2 rows.
            if (metadata == null) {
                continue;
            }
            BaseCurationItemPreferenceAdapter sectionAdapter = createSectionAdapter(metadata);
            sections.add(metadata);
            sectionAdapters.add(sectionAdapter);
            // Each section sends its own request; responses may come back in any order, and each
            // fills only its own adapter.
            loadFirstPage(metadata, sectionAdapter);
        }
        notifyItemRangeInserted(start, sections.size() - start);
    }

    private BaseCurationItemPreferenceAdapter createSectionAdapter(CurationPagesMetadata metadata) {
        // Any view type not named below, as well as "list-3", gets the list-3 adapter.
        switch (metadata.getViewType()) {
            case "b1ni":
                return new B1NiAdapterPreference(activity, metadata, listener);
            case "flat-circle-0":
                return new FlatCircle0AdapterPreference(activity, metadata, listener);
            case "flat-circle-1":
                return new FlatCircle1AdapterPreference(activity, metadata, listener);
            case "flat-circle-2":
                return new FlatCircle2AdapterPreference(activity, metadata, listener);
            case "flat-square-0":
                return new FlatSquare0AdapterPreference(activity, metadata, listener);
            case "flat-square-1":
                return new FlatSquare1AdapterPreference(activity, metadata, listener);
            case "flat-square-2":
                return new FlatSquare2AdapterPreference(activity, metadata, listener);
            case "rectangle-0":
                return new Rectangle0AdapterPreference(activity, metadata, listener);
            case "rectangle-1":
                return new Rectangle1AdapterPreference(activity, metadata, listener);
            case "list-3":
            default:
                return new List3AdapterPreference(activity, metadata, listener);
        }
    }

    private void loadFirstPage(CurationPagesMetadata metadata, final BaseCurationItemPreferenceAdapter sectionAdapter) {
        ServiceGenerator.createCurationService(activity)
                .getCurationPagesContents(metadata.getDataFilter())
                .enqueue(new Callback<DataListModel>() {
                    @Override
                    public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                        DataListModel body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            return;
                        }
                        // Copies into a fresh list so that a missing dataList becomes an empty
                        // page rather than null.
                        List<ModelWithAction> items = new ArrayList<>();
                        if (body.getDataList() != null) {
                            items.addAll(body.getDataList());
                        }
                        // hasMore is true only when the server reports hasNext and this page had
                        // items: hasNext true with 0 items gives false, and a null hasNext counts
                        // as false through Boolean.TRUE.equals.
                        sectionAdapter.hasMore = Boolean.TRUE.equals(body.getHasNext()) && !items.isEmpty();
                        sectionAdapter.addData(items);
                    }

                    @Override
                    public void onFailure(Call<DataListModel> call, Throwable t) {
                        // The section stays empty.
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One row per section; the section's items are counted by its nested list, not here.
        return sections.size();
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is not consulted.
        return new SectionHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        CurationPagesMetadata metadata = sections.get(position);
        BaseCurationItemPreferenceAdapter sectionAdapter = sectionAdapters.get(position);
        holder.tvSectionTitle.setText(metadata.getTitle());
        // Only a row that currently shows another section, or none, gets this section's layout
        // manager and adapter; rebinding the same section leaves the nested list untouched.
        if (holder.rvSection.getAdapter() != sectionAdapter) {
            holder.rvSection.setLayoutManager(sectionAdapter.getLayoutManager());
            holder.rvSection.setAdapter(sectionAdapter);
        }
    }

    @Override
    public void onViewRecycled(@NonNull SectionHolder holder) {
        // The super call runs first; after it, the row's nested list is detached from the
        // section's adapter.
        super.onViewRecycled(holder);
        // Frees the section adapter for the row that shows that section next.
        holder.rvSection.setAdapter(null);
    }

    /**
     * Section row (item_curation_section) without the "more" button.
     */
    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView tvSectionTitle;
        final RecyclerView rvSection;

        SectionHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_curation_section, parent, false));
            tvSectionTitle = itemView.findViewById(R.id.tvSectionTitle);
            // The shared section layout has a "more" button, which this page hides for every row.
            itemView.findViewById(R.id.btnMoreSection).setVisibility(View.GONE);
            rvSection = itemView.findViewById(R.id.rvSection);
            // With nested scrolling off, vertical swipes over a section row move the outer page
            // instead of being taken by the inner list.
            rvSection.setNestedScrollingEnabled(false);
        }
    }
}
