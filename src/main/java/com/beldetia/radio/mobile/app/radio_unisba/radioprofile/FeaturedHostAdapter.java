/*
 * Shows Host entries in row_one_line rows, each with the host's name and its 300-size picture
 * loaded through Glide. Rows are forced to wrap their width so they sit side by side in a strip.
 * No click listener is attached.
 */
package com.beldetia.radio.mobile.app.radio_unisba.radioprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.ListAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Host;

/**
 * The radio's hosts, each with its picture and name (row_one_line).
 */
public class FeaturedHostAdapter extends ListAdapter<Host, FeaturedHostAdapter.HostHolder> {

    public FeaturedHostAdapter(BaseActivity activity) {
        // Hosts open nothing, so the activity is not kept.
    }

    @NonNull
    @Override
    public HostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view LayoutParams, which the
        // next line then changes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_one_line, parent, false);
        // A strip of hosts side by side: each row only as wide as its content.
        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new HostHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HostHolder holder, int position) {
        Host host = get(position);
        holder.tvLine1.setText(host.getName());
        // A host without an images object loads a null model, so the placeholder drawable stays in
        // place of a picture.
        String image = host.getImages() != null ? host.getImages().getImage300() : null;
        Glide.with(holder.imgCover).load(image).placeholder(R.drawable.ic_placeholder).into(holder.imgCover);
    }

    static class HostHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once per holder so binding does no view searches.
         */
        final ImageView imgCover;
        final TextView tvLine1;

        HostHolder(View view) {
            super(view);
            imgCover = view.findViewById(R.id.imgCover);
            tvLine1 = view.findViewById(R.id.tvLine1);
        }
    }
}
