/*
 * Lists a radio's contents in row_3_line rows, showing two text lines and a picture, with the
 * third line hidden. A tap reads the holder's position at click time and either plays or opens
 * that item. A playable item starts playback of a queue built from every playable item in the
 * list, in list order, beginning at the tapped one; any other item runs its own onClick with the
 * activity.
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
import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio's contents (row_3_line with the first two lines). A tap plays a playable item with
 * the list's playables as the queue; other items run their own click.
 */
public class RadioContentAdapter extends ListAdapter<ModelWithAction, RadioContentAdapter.ContentHolder> {

    private final BaseActivity activity;

    public RadioContentAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_3_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContentHolder holder, int position) {
        ModelWithAction item = get(position);
        List<String> lines = item.getLines();
        // Missing or short line lists become empty text, so a recycled row never keeps another
        // item's lines.
        holder.tvLine1.setText(lines != null && lines.size() > 0 ? lines.get(0) : "");
        holder.tvLine2.setText(lines != null && lines.size() > 1 ? lines.get(1) : "");
        // The third line is hidden on every bind, so the row always shows just two lines.
        holder.tvLine3.setVisibility(View.GONE);
        String image = item.getImages() != null ? item.getImages().getImage300() : null;
        Glide.with(holder.imgCover).load(image).placeholder(R.drawable.ic_placeholder).into(holder.imgCover);

        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so items inserted or removed since
            // binding still open the right entry; NO_POSITION during a pending change is ignored.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                open(get(current));
            }
        });
    }

    private void open(ModelWithAction item) {
        if (!(item instanceof PlayableModel)) {
            item.onClick(activity);
            return;
        }
        // Worked example: for [A playable, B not, C playable, D playable] a tap on C gives queue
        // [A, C, D] and index 1.
        List<PlayableModel> queue = new ArrayList<>();
        int index = 0;
        for (ModelWithAction model : getAll()) {
            if (model instanceof PlayableModel) {
                // Matched by reference; if the same object appears twice, the later occurrence
                // sets the index.
                if (model == item) {
                    index = queue.size();
                }
                queue.add((PlayableModel) model);
            }
        }
        activity.Play(queue, index);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView tvLine1;
        final TextView tvLine2;
        final TextView tvLine3;

        ContentHolder(View view) {
            super(view);
            imgCover = view.findViewById(R.id.imgCover);
            tvLine1 = view.findViewById(R.id.tvLine1);
            tvLine2 = view.findViewById(R.id.tvLine2);
            tvLine3 = view.findViewById(R.id.tvLine3);
        }
    }
}
