package com.beldetia.radio.mobile.app.radio_unisba.apiclient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.ListAdapter;

import java.util.List;

/**
 * List adapter that loads its data page by page. Items past the last loaded page (such as the
 * loading row a subclass adds in onLoadMore) are dropped when the next page arrives, and the next
 * request starts at the number of real items already held, so pages never overlap.
 */
public abstract class EndlessScrollAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    /**
     * Set before each request and checked on every scroll; nothing in this class clears it after a
     * page arrives, so paging stays blocked until setLoading(false) is called.
     */
    private boolean loading = false;
    private boolean noMoreData = false;
    private boolean firstLoad = true;
    /**
     * Count of items that came from loaded pages; anything after it is a placeholder row.
     */
    private int loadedCount = 0;
    private FirstLoadFinishedListener firstLoadFinishedListener;

    /**
     * Asks the subclass for the items starting at currentPage, which is an item offset (0, 10,
     * 20, …) and not a page index. total is the item count at the time of the call.
     */
    public abstract void onLoadMore(int total, int currentPage);

    /**
     * Empties the list and starts the first load from offset 0.
     */
    public void initData() {
        list.clear();
        // Reset so the first page's trim in onLoadFinished keeps no old rows.
        loadedCount = 0;
        noMoreData = false;
        firstLoad = true;
        // The old rows are dropped from the view before the first request starts.
        notifyDataSetChanged();
        // Set before the request so a scroll during it cannot start a second load at offset 0.
        setLoading(true);
        onLoadMore(0, 0);
    }

    /**
     * Pull-to-refresh: clears the data and flags, then loads again from the start.
     */
    public void refresh() {
        initData();
    }

    /**
     * Appends a loaded page after removing any rows beyond the previous pages, then reports the
     * result and ends the first load.
     */
    public void onLoadFinished(List<T> page) {
        if (loadedCount > list.size()) {
            loadedCount = list.size();
        }
        // Drops placeholder rows before appending. For example, 10 loaded items plus a loading row
        // gives 11 rows; index 10 is removed, then the page is added.
        while (list.size() > loadedCount) {
            remove(list.size() - 1);
        }

        add(page);
        // The next offset: 10 held plus a page of 10 gives 20.
        loadedCount = list.size();

        if (onLoadFinishState != null) {
            // Empty only when the whole list is; an empty later page still reports onLoadFinish.
            if (list.isEmpty()) {
                onLoadFinishState.onEmpty();
            } else {
                onLoadFinishState.onLoadFinish();
            }
        }
        notifyFirstLoadFinish();
    }

    /**
     * The adapter stops paging until setNoMoreData(false) or a refresh.
     */
    public void onNoMoreData() {
        noMoreData = true;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Ends the first load: the listener hears about it once per first load.
     */
    public void notifyFirstLoadFinish() {
        if (!firstLoad) {
            return;
        }
        firstLoad = false;
        if (firstLoadFinishedListener != null) {
            firstLoadFinishedListener.onFirstLoadFinished();
        }
    }

    public void errorConnection() {
        if (onLoadFinishState != null) {
            onLoadFinishState.onConectionError();
        }
    }

    /**
     * True until the first load (or the first load after a refresh) has finished.
     */
    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void setFirstLoadFinishedListener(FirstLoadFinishedListener firstLoadFinishedListener) {
        this.firstLoadFinishedListener = firstLoadFinishedListener;
    }

    public interface FirstLoadFinishedListener {
        void onFirstLoadFinished();
    }

    /**
     * Starts the next page when the last visible row is one of the last two, unless a load is
     * running or there is no more data.
     */
    public class EndlessScrollListener extends RecyclerView.OnScrollListener {

        private final LinearLayoutManager layoutManager;

        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (loading || noMoreData) {
                return;
            }

            int total = getItemCount();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            // total > 0 skips an empty list, and NO_POSITION means nothing is laid out. With 11
            // rows this fires once row 9 or later is visible.
            if (total > 0 && lastVisible != RecyclerView.NO_POSITION && lastVisible >= total - 2) {
                setLoading(true);
                // The offset is loadedCount, not total, so a loading row does not shift it: 10
                // items plus a loading row ask for offset 10.
                onLoadMore(total, loadedCount);
            }
        }
    }
}
