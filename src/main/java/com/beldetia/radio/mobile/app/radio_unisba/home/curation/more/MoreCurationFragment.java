/*
 * Shows every item of one curation section on its own page, fetched in offset-based pages from the
 * curation service. onCreate picks a more-adapter from the section's view type on more and starts
 * the first fetch. onCreateView gives the list that adapter's layout manager and decoration, and
 * asks for another page whenever the list can no longer scroll down. The scroll listener and the
 * network callback share loading, hasNext and received: loading blocks overlapping requests,
 * received is the next offset, and hasNext stops fetching after a failed, empty or final page.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseFragment;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.DataFilter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.List2ConcatAdapterMore;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.List3AdapterMore;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.SingleAdapterMore;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.Square0AdapterMore;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.Square1AdapterMore;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.Square2AdapterMore;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.flatCircle.FlatCircleMoreAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.flatSquare.FlatSquareMoreAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.longRectangle.LongRectangleMoreAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.rectangle.RectangleMoreAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.rectangleVertical.RectangleVerticalMoreAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.viewType.singleFlatSquare.SingleFlatSquareMoreAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "more" page of a curation section: every item of the section, page by page, in the
 * more-adapter its view type on more names.
 */
public class MoreCurationFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the section metadata and getMetadata reads it
     * back.
     */
    private static final String ARG_METADATA = "curationPagesMetadata";

    /**
     * Filled lazily from the arguments by getMetadata, so read it through that getter and not
     * directly.
     */
    private CurationPagesMetadata metadata;
    private MoreCurationAdapter adapter;
    /**
     * The loading row now in the adapter, or null when there is none; removeLoadingModel finds it
     * by identity.
     */
    private ModelWithAction loadingModel;
    /**
     * True from the start of a request until its callback runs, so a burst of scroll events starts
     * only one request.
     */
    private boolean loading = false;
    /**
     * Starts true so the first page is always requested. It becomes false for good after a
     * failure, an empty page, or a page whose hasNext is not true.
     */
    private boolean hasNext = true;
    /**
     * Number of items added so far, used as the next request's offset; for example, after pages of
     * 20 and 20 items the next request asks for offset 40.
     */
    private int received = 0;

    public static MoreCurationFragment newInstance(CurationPagesMetadata metadata) {
        Bundle args = new Bundle();
        // The metadata travels in the arguments bundle, which Android keeps when it recreates the
        // fragment.
        args.putSerializable(ARG_METADATA, metadata);
        MoreCurationFragment fragment = new MoreCurationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CurationPagesMetadata getMetadata() {
        // Only the first call reads the bundle. With no arguments this returns null.
        if (metadata == null && getArguments() != null) {
            metadata = (CurationPagesMetadata) getArguments().getSerializable(ARG_METADATA);
        }
        return metadata;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener's single method answers with this fragment's base activity, looked up each
        // time it is called.
        CurationAdapter.CurationListener listener = () -> getBaseActivity();
        // The adapter is built in onCreate, not with the view, so the items it holds are still
        // there when the view is recreated. createAdapter dereferences the metadata, so it must
        // not be null here.
        adapter = createAdapter(requireContext(), getMetadata(), listener);
        // The first page is requested at once. Since received is still 0, no loading row is added
        // for it.
        loadNextPage();
    }

    private static MoreCurationAdapter createAdapter(Context context, CurationPagesMetadata metadata, CurationAdapter.CurationListener listener) {
        String viewType = metadata.getViewTypeOnMore();
        // Prefix tests let suffixed variants share one adapter; for example, "flat-circle-2" gets
        // FlatCircleMoreAdapter.
        if (viewType.startsWith("single-flat-square")) {
            return new SingleFlatSquareMoreAdapter(context, metadata, listener);
        } else if (viewType.startsWith("flat-circle")) {
            return new FlatCircleMoreAdapter(context, metadata, listener);
        } else if (viewType.startsWith("flat-square")) {
            return new FlatSquareMoreAdapter(context, metadata, listener);
        } else if (viewType.startsWith("rectangle-vert")) {
            return new RectangleVerticalMoreAdapter(context, metadata, listener);
        } else if (viewType.startsWith("long-rectangle")) {
            return new LongRectangleMoreAdapter(context, metadata, listener);
        } else if (viewType.startsWith("rectangle")) {
            return new RectangleMoreAdapter(context, metadata, listener);
        }
        // The remaining view types must match exactly.
        switch (viewType) {
            case "square-0":
                return new Square0AdapterMore(context, metadata, listener);
            case "square-1":
                return new Square1AdapterMore(context, metadata, listener);
            case "square-2":
                return new Square2AdapterMore(context, metadata, listener);
            case "list-2":
                return new List2ConcatAdapterMore(context, metadata, listener);
            case "single":
                return new SingleAdapterMore(context, metadata, listener);
            case "list-3":
            // "list-3" and every unrecognised view type get the three-line list adapter.
            default:
                return new List3AdapterMore(context, metadata, listener);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView rvList = rootView.findViewById(R.id.rvList);
        // The layout manager comes from the adapter, so the list becomes a grid or a plain list
        // according to the section's layout on more.
        rvList.setLayoutManager(adapter.getLayoutManager());
        // Removes any decorations the list already has before adding the adapter's one, so the row
        // gap is never doubled.
        adapter.setUpItemDecoration(rvList);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // At the end of the list (also when the list does not fill the screen).
                if (!recyclerView.canScrollVertically(1)) {
                    // The call is posted and not made directly, because loadNextPage may add the
                    // loading row, and RecyclerView rejects adapter changes made inside its scroll
                    // or layout callbacks.
                    recyclerView.post(() -> loadNextPage());
                }
            }
        });
        return rootView;
    }

    /**
     * Loads the page after the items received so far, if the last answer said there is one; a
     * loading row stands at the end meanwhile (not for the first page).
     */
    private void loadNextPage() {
        Context context = getContext();
        // Returns without a request while one is running, after the last page, or once the
        // fragment has no context, since the posted call can arrive after detach.
        if (loading || !hasNext || context == null) {
            return;
        }
        // Set before enqueuing, so scroll events that come before the response do not start a
        // second request.
        loading = true;

        int offset = received;
        // Only pages after the first get a loading row at the end of the list.
        if (offset > 0) {
            loadingModel = newLoadingModel();
            adapter.add(loadingModel);
        }

        // A copy, so the section's own filter keeps its first-page offset.
        Gson gson = new Gson();
        DataFilter filter = gson.fromJson(gson.toJson(getMetadata().getDataFilter()), DataFilter.class);
        // The offset is sent as a string; for example, received 40 becomes "40".
        filter.setOffset(String.valueOf(offset));

        // On Android, Retrofit runs the request off the main thread and delivers both callbacks on
        // the main thread, so the state fields are only touched from that thread.
        ServiceGenerator.createCurationService(context).getCurationPagesContents(filter).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                // The loading row goes first, on success and on error alike, and loading is
                // cleared so the next scroll can request again.
                removeLoadingModel();
                loading = false;
                DataListModel body = response.body();
                // An HTTP error or an empty body ends paging, so scrolling sends no more requests.
                if (!response.isSuccessful() || body == null) {
                    hasNext = false;
                    return;
                }
                List<ModelWithAction> items = new ArrayList<>();
                // A null data list counts as zero items.
                if (body.getDataList() != null) {
                    items.addAll(body.getDataList());
                }
                received += items.size();
                // Paging goes on only when the server says true and this page had items; a null
                // hasNext counts as false. For example, 20 items with true keeps paging, while 0
                // items with true stops it.
                hasNext = Boolean.TRUE.equals(body.getHasNext()) && !items.isEmpty();
                if (!items.isEmpty()) {
                    adapter.addData(items);
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // A network failure also ends paging for this fragment, and nothing here retries.
                removeLoadingModel();
                loading = false;
                hasNext = false;
            }
        });
    }

    /**
     * Searches from the end, where the row was appended, and compares by reference so that a
     * content item with equal fields is never removed. The break removes at most one row.
     */
    private void removeLoadingModel() {
        if (loadingModel == null) {
            return;
        }
        List<ModelWithAction> items = adapter.getAll();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) == loadingModel) {
                adapter.remove(i);
                break;
            }
        }
        // Cleared even when the row was not found, for example after deleteSelected removed it, so
        // the next page adds a fresh row.
        loadingModel = null;
    }

    /**
     * Safe to bind as ordinary content too: three empty lines, images and an empty content type.
     */
    private static ModelWithAction newLoadingModel() {
        ModelWithAction model = new ModelWithAction() {
        };
        // With this flag set, MoreCurationAdapter reports view type 101 for the row.
        model.setLoadingItem(true);
        List<String> lines = new ArrayList<>(model.getLines());
        // Pads the lines to at least three with empty strings, so holders that read indices 0 to 2
        // find text there.
        while (lines.size() < 3) {
            lines.add("");
        }
        model.setLines(lines);
        return model;
    }

    @Override
    public String getFragmentTitle(Context context) {
        CurationPagesMetadata pagesMetadata = getMetadata();
        // Falls back to an empty title when the metadata or its title is missing.
        return pagesMetadata != null && pagesMetadata.getTitle() != null ? pagesMetadata.getTitle() : "";
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        // adapter is null until onCreate has run.
        if (adapter != null) {
            removeCallbackFinishLoad(adapter);
        }
    }

    @Override
    public void deleteSelected(int position) {
        // A position outside the adapter is ignored rather than passed to remove.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            adapter.remove(position);
        }
    }
}
