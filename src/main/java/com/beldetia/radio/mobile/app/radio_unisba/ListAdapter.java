package com.beldetia.radio.mobile.app.radio_unisba;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter backed by its own list. Every change notifies the matching range, so
 * subclasses only create and bind holders.
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * getAll hands this same list out. Changes made through it skip the notify calls, so they need
     * their own notify.
     */
    protected List<T> list = new ArrayList<>();

    /**
     * Optional listener for the end of a load; null when nobody listens.
     */
    protected onLoadFinishState onLoadFinishState;

    public T get(int position) {
        // Unlike remove, this throws for an out-of-range position.
        return list.get(position);
    }

    /**
     * Appends one item at the end.
     */
    public void add(T item) {
        list.add(item);
        // The new item sits at size - 1: a third item is inserted at 2.
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Appends all items in order; a null or empty list changes nothing.
     */
    public void add(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Taken before addAll: with 5 items and 3 added, positions 5 to 7 are notified.
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * The live backing list, not a copy.
     */
    public List<T> getAll() {
        return list;
    }

    public void clearAll() {
        list.clear();
        // No range is left to name, so the whole set is reported changed.
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnLoadFinishState(onLoadFinishState onLoadFinishState) {
        this.onLoadFinishState = onLoadFinishState;
    }

    /**
     * Result of a load: some items, nothing at all, or a connection error.
     */
    public interface onLoadFinishState {
        void onLoadFinish();

        void onEmpty();

        void onConectionError();
    }
}
