/*
 * Keeps shows in the inherited list and binds each one to a row_3_line row with its name and
 * schedule. getItemCount caps the rows at maxItems, so the list can hold more shows than are
 * displayed. Every add, remove and clear redraws the whole set with notifyDataSetChanged.
 */
package com.beldetia.radio.mobile.app.radio_unisba.radioprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.ListAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Show;

import java.util.List;

/**
 * The radio's shows with their schedules (row_3_line). At most maxItems rows are shown, while
 * getAll still holds every show added.
 */
public class ShowsAdapter extends ListAdapter<Show, ShowsAdapter.ShowHolder> {

    /**
     * Row cap used by getItemCount; Integer.MAX_VALUE lets every show through.
     */
    private final int maxItems;

    public ShowsAdapter(BaseActivity activity, int maxItems) {
        // Shows open nothing, so the activity is not kept.
        this.maxItems = maxItems;
    }

    @Override
    public int getItemCount() {
        // With 12 shows and maxItems 5 this gives 5, so only positions 0 to 4 are bound; an empty
        // list gives 0.
        return Math.min(list.size(), maxItems);
    }

    // The list changes are announced as a whole: only the first maxItems shows are rows.

    @Override
    public void add(Show item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void add(List<Show> items) {
        // A null or empty list changes nothing and skips the redraw.
        if (items == null || items.isEmpty()) {
            return;
        }
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void remove(int position) {
        // The position indexes the whole list, not only the displayed rows; anything outside 0 to
        // size - 1 is ignored.
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearAll() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_3_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowHolder holder, int position) {
        Show show = get(position);
        holder.tvLine1.setText(show.getName());
        holder.tvLine2.setText(show.getSchedule());
        // A show fills only two lines, so the third line and the cover are hidden on every bind.
        holder.tvLine3.setVisibility(View.GONE);
        holder.imgCover.setVisibility(View.GONE);
    }

    /**
     * Looks up the row's four views once, when the row is inflated, so binding only sets their
     * text and visibility.
     */
    static class ShowHolder extends RecyclerView.ViewHolder {
        final View imgCover;
        final TextView tvLine1;
        final TextView tvLine2;
        final TextView tvLine3;

        ShowHolder(View view) {
            super(view);
            imgCover = view.findViewById(R.id.imgCover);
            tvLine1 = view.findViewById(R.id.tvLine1);
            tvLine2 = view.findViewById(R.id.tvLine2);
            tvLine3 = view.findViewById(R.id.tvLine3);
        }
    }
}
