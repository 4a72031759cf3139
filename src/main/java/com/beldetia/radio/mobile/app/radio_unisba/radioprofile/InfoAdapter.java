/*
 * Displays a list of strings, one per row, in the platform's single-line list item layout.
 */
package com.beldetia.radio.mobile.app.radio_unisba.radioprofile;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.ListAdapter;

/**
 * Lines of text about a radio, one row each.
 */
public class InfoAdapter extends ListAdapter<String, InfoAdapter.InfoHolder> {

    @NonNull
    @Override
    public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast relies on simple_list_item_1 having a TextView as its root, so the holder keeps
        // the row itself as its text view.
        return new InfoHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoHolder holder, int position) {
        // The string is set as the row's whole text, with no formatting.
        holder.text.setText(get(position));
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        final TextView text;

        InfoHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
