/*
 * Keeps the ordered sections of a curation page and the items loaded for each. add appends the
 * sections and sends one request per visible section. Each answer is stored in identity-keyed maps
 * and the row is refreshed. getItemViewType and onCreateViewHolder read the same maps, so a loaded
 * carousel is built with its data already in it, while card and video rows build a new item
 * adapter on every bind. clearAll empties all four collections together, and answers that arrive
 * after it find no section and are dropped.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.MoreCurationFragment;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.adapter.CurationVideoAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CardBgColHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CardViewHolder;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.CarouselHolder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * List of the curation sections of a page. Each section loads its items through the curation
 * service with its own filter and is shown by the piece its view type names; sections of an
 * unknown view type take no room. It is its own CurationListener through {@link #listener} (a
 * class cannot implement an interface nested in itself).
 */
public class CurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gives the section pieces the activity that opens screens and plays items.
     */
    public interface CurationListener {
        BaseActivity getBaseActivity();
    }

    private static final String VIEW_TYPE_CAROUSEL = "carousel";
    private static final String VIEW_TYPE_VIDEO = "video";
    private static final String VIEW_TYPE_CARD = "card";
    private static final String VIEW_TYPE_CARD_BG_COL = "card-bg-col";

    /**
     * Zero is both this constant and what typeOf returns for a view type string it does not know.
     */
    private static final int TYPE_HIDDEN = 0;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_CARD = 3;
    private static final int TYPE_CARD_BG_COL = 4;
    /**
     * A carousel whose items have not arrived yet is shown by a plain CarouselHolder that has no
     * data.
     */
    private static final int TYPE_CAROUSEL_EMPTY = 10;
    // Each loaded carousel gets its own view type from here on, so a carousel holder is created
    // and fed for one data set only (CarouselHolder.addData appends).
    private static final int TYPE_CAROUSEL_FIRST = 1000;

    private final BaseActivity activity;
    private final List<CurationPagesMetadata> sections = new ArrayList<>();
    /**
     * Keyed by object identity, so two sections that compare equal still keep separate items; all
     * three maps are emptied together in clearAll.
     */
    private final Map<CurationPagesMetadata, List<ModelWithAction>> loadedItems = new IdentityHashMap<>();
    private final Map<CurationPagesMetadata, Integer> carouselTypes = new IdentityHashMap<>();
    /**
     * Indexed by view type, because onCreateViewHolder receives only the view type and not the
     * section.
     */
    private final SparseArray<List<ModelWithAction>> carouselData = new SparseArray<>();
    /**
     * This counter is not reset by clearAll, so a carousel view type is handed out once for the
     * adapter's whole life and never reaches a second data set.
     */
    private int nextCarouselType = TYPE_CAROUSEL_FIRST;
    /**
     * This lambda answers with the same activity as getBaseActivity, and every section piece and
     * item adapter gets it.
     */
    private final CurationListener listener = this::getBaseActivity;

    public CurationAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Appends the sections and starts loading the items of each.
     */
    public void add(List<CurationPagesMetadata> metadataList) {
        if (metadataList == null || metadataList.isEmpty()) {
            return;
        }
        // New sections start where the old list ends; their positions form the inserted range.
        int start = sections.size();
        for (CurationPagesMetadata metadata : metadataList) {
            if (metadata != null) {
                sections.add(metadata);
            }
        }
        // Null entries are skipped, so the inserted count can be smaller than the list given; for
        // example, three entries with one null added to two sections insert 2 rows from position
        // 2.
        notifyItemRangeInserted(start, sections.size() - start);
        for (int i = start; i < sections.size(); i++) {
            // Sections of an unknown view type are never loaded, since their zero-height rows show
            // nothing.
            if (typeOf(sections.get(i)) != TYPE_HIDDEN) {
                loadItems(sections.get(i));
            }
        }
    }

    /**
     * Drops every section with its loaded items; answers still on their way are then ignored.
     */
    public void clearAll() {
        sections.clear();
        loadedItems.clear();
        carouselTypes.clear();
        carouselData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    private static int typeOf(CurationPagesMetadata metadata) {
        switch (metadata.getViewType()) {
            case VIEW_TYPE_CAROUSEL:
                return TYPE_CAROUSEL_EMPTY;
            case VIEW_TYPE_VIDEO:
                return TYPE_VIDEO;
            case VIEW_TYPE_CARD:
                return TYPE_CARD;
            case VIEW_TYPE_CARD_BG_COL:
                return TYPE_CARD_BG_COL;
            default:
                return TYPE_HIDDEN;
        }
    }

    @Override
    public int getItemViewType(int position) {
        CurationPagesMetadata metadata = sections.get(position);
        // A carousel that has loaded uses its own type from carouselTypes; every other section
        // falls back to the type its view type string maps to.
        Integer carouselType = carouselTypes.get(metadata);
        return carouselType != null ? carouselType : typeOf(metadata);
    }

    /**
     * Compares by identity, matching the identity maps, and returns -1 once the section is gone.
     */
    private int indexOf(CurationPagesMetadata metadata) {
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i) == metadata) {
                return i;
            }
        }
        return -1;
    }

    private void loadItems(final CurationPagesMetadata metadata) {
        ServiceGenerator.createCurationService(activity)
                .getCurationPagesContents(metadata.getDataFilter())
                .enqueue(new Callback<DataListModel>() {
                    @Override
                    public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                        // The position is looked up when the answer arrives, since sections may
                        // have been added or cleared while the request ran.
                        int position = indexOf(metadata);
                        // A failed or bodiless answer leaves the section unloaded, so it keeps
                        // showing empty.
                        if (position < 0 || !response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        List<ModelWithAction> items = new ArrayList<>();
                        // A null data list still stores an empty list, so the section counts as
                        // loaded with no items.
                        if (response.body().getDataList() != null) {
                            items.addAll(response.body().getDataList());
                        }
                        loadedItems.put(metadata, items);
                        // Types are given in the order answers arrive, not in row order: if the
                        // second carousel answers first it gets 1000 and the first one gets 1001.
                        if (typeOf(metadata) == TYPE_CAROUSEL_EMPTY) {
                            int type = nextCarouselType++;
                            carouselData.put(type, items);
                            carouselTypes.put(metadata, type);
                        }
                        // For a carousel the row's view type has changed, so RecyclerView creates
                        // a new holder for it through onCreateViewHolder, which feeds in the data.
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(Call<DataListModel> call, Throwable t) {
                        // The section stays empty.
                    }
                });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types from TYPE_CAROUSEL_FIRST up each belong to one loaded carousel.
        if (viewType >= TYPE_CAROUSEL_FIRST) {
            CarouselHolder holder = new CarouselHolder(parent);
            List<ModelWithAction> items = carouselData.get(viewType);
            // The carousel's items are added once, here at creation, because binding passes no
            // item and addData appends.
            if (items != null) {
                holder.addData(items);
            }
            return holder;
        }
        switch (viewType) {
            case TYPE_CAROUSEL_EMPTY:
                return new CarouselHolder(parent);
            case TYPE_VIDEO:
            case TYPE_CARD:
            case TYPE_CARD_BG_COL:
                return new SectionHolder(parent);
            default:
                // Unknown types get an empty full-width view of height 0, so the section takes no
                // room.
                View empty = new View(parent.getContext());
                empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerView.ViewHolder(empty) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CurationPagesMetadata metadata = sections.get(position);
        // Only the section and the listener are bound; the carousel's items were added when the
        // holder was created.
        if (holder instanceof CarouselHolder) {
            ((CarouselHolder) holder).onBindViewHolder(metadata, null, 0, null, null, listener);
        } else if (holder instanceof SectionHolder) {
            // The holder's view type tells a video section from the two kinds of card section.
            bindSection((SectionHolder) holder, metadata, holder.getItemViewType());
        }
    }

    private void bindSection(SectionHolder holder, final CurationPagesMetadata metadata, int viewType) {
        holder.tvSectionTitle.setText(metadata.getTitle());
        // The more button opens MoreCurationFragment for this section.
        holder.btnMoreSection.setOnClickListener(v -> activity.startFragment(MoreCurationFragment.newInstance(metadata)));

        // A new item adapter is built on every bind, so the rebind after a load replaces the empty
        // adapter with a filled one.
        BaseCurationItemAdapter itemAdapter;
        if (viewType == TYPE_VIDEO) {
            itemAdapter = new CurationVideoAdapter(activity, metadata, listener);
        } else {
            itemAdapter = new CardSectionAdapter(activity, metadata, listener, viewType == TYPE_CARD_BG_COL);
        }
        List<ModelWithAction> items = loadedItems.get(metadata);
        if (items != null) {
            // A copy of the list is passed, so the list kept in loadedItems is never the one the
            // item adapter holds.
            itemAdapter.addData(new ArrayList<>(items));
        }
        // The section's own adapter chooses the layout manager from the section's layout string.
        holder.rvSection.setLayoutManager(itemAdapter.getLayoutManager());
        holder.rvSection.setAdapter(itemAdapter);
    }

    /**
     * Section row: title, "more" and the section's own list.
     */
    private static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView tvSectionTitle;
        final View btnMoreSection;
        final RecyclerView rvSection;

        SectionHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_curation_section, parent, false));
            tvSectionTitle = itemView.findViewById(R.id.tvSectionTitle);
            btnMoreSection = itemView.findViewById(R.id.btnMoreSection);
            rvSection = itemView.findViewById(R.id.rvSection);
            // Nested scrolling is turned off for the inner list, so it does not take part in
            // nested scrolling.
            rvSection.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Items of a "card" section (CardViewHolder) or a "card-bg-col" section (CardBgColHolder).
     */
    private static class CardSectionAdapter extends BaseCurationItemAdapter {
        private final boolean bgCol;

        CardSectionAdapter(Context context, CurationPagesMetadata metadata, CurationListener listener, boolean bgCol) {
            super(context, metadata, listener);
            this.bgCol = bgCol;
        }

        @Override
        protected int getLineNumber() {
            // Background-colour cards show three text lines and plain cards show two.
            return bgCol ? 3 : 2;
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // "scroll" gives a horizontal list, "grid-N" a grid of N columns, and anything else a
            // vertical list.
            String layout = curationPagesMetadata.getLayout();
            if (layout.equals("scroll")) {
                return getLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
            }
            if (layout.startsWith("grid-")) {
                int columns = 1;
                try {
                    // "grid-3" gives 3 columns, while "grid-0" and a negative number give 1
                    // because of the max.
                    columns = Math.max(1, Integer.parseInt(layout.substring("grid-".length())));
                } catch (NumberFormatException ignored) {
                    // unknown suffix: one column
                }
                return getGridLayoutManager(columns, 1);
            }
            return getLinearLayoutManager(LinearLayoutManager.VERTICAL);
        }

        @Override
        public void addData(List<ModelWithAction> data) {
            // The card holders read a fixed number of lines; short models get empty ones.
            for (ModelWithAction model : data) {
                List<String> lines = model.getLines() == null ? new ArrayList<>() : new ArrayList<>(model.getLines());
                // A model with too few lines is padded with empty strings: with one line and a
                // count of 2, one "" is added. The padded list is set on the model itself, which
                // the loadedItems map also holds, so later binds already see enough lines.
                if (lines.size() < getLineNumber()) {
                    while (lines.size() < getLineNumber()) {
                        lines.add("");
                    }
                    model.setLines(lines);
                }
            }
            // The padded models are then added to the list through ListAdapter's add.
            add(data);
        }

        @NonNull
        @Override
        public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The bgCol flag chosen when the adapter was built decides which card holder is made.
            return bgCol ? new CardBgColHolder(parent) : new CardViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
            // Both click listeners keep the position from bind time, and itemAt turns a stale
            // position into no action.
            holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(),
                    new OnCoverClick(position), new OnPlayClick(position), curationListener);
        }
    }
}
