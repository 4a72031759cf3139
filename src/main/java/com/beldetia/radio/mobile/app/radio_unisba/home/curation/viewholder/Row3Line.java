/*
 * Binds a curation item into a three-line row with a cover, for both the curation adapters and the
 * preference adapter; the two onBindViewHolder overloads share one bind method. Subclasses choose
 * another layout through the two-argument constructor. Every view lookup may return null, so bind
 * and setLine skip any view the layout lacks. Missing or empty lines are hidden, and selection
 * shows as the row's activated state.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.CurationPreferenceAdapter;

import java.util.List;

/**
 * Three-line row (row_3_line) used by the more page and the preference page. Given another layout,
 * such as the loading row, it binds only the views that layout has.
 */
public class Row3Line extends BaseCurationItemHolder {

    /**
     * Protected so that subclasses with other layouts can reach the views; each one may be null.
     */
    protected final ImageView imgCover;
    protected final TextView tvLine1;
    protected final TextView tvLine2;
    protected final TextView tvLine3;

    public Row3Line(ViewGroup parent) {
        this(parent, R.layout.row_3_line);
    }

    public Row3Line(ViewGroup parent, int layoutRes) {
        // Passes false as the more-page flag; Row3LineCircle overwrites that flag after
        // construction.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false), false);
        // Each may be null when the layout is not a three-line row.
        imgCover = itemView.findViewById(R.id.imgCover);
        tvLine1 = itemView.findViewById(R.id.tvLine1);
        tvLine2 = itemView.findViewById(R.id.tvLine2);
        tvLine3 = itemView.findViewById(R.id.tvLine3);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata pagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener coverClickListener, View.OnClickListener playClickListener, CurationAdapter.CurationListener curationListener) {
        // The metadata, lineNumber and play listener are unused here, and every available line is
        // shown whatever lineNumber says.
        bind(modelWithAction, coverClickListener);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata metadata, ModelWithAction action, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationPreferenceAdapter.CurationListener curationListener) {
        // Same bind as the curation overload, so rows on the preference page look identical.
        bind(action, onCoverClick);
    }

    private void bind(ModelWithAction model, View.OnClickListener coverClickListener) {
        List<String> lines = model.getLines();
        setLine(tvLine1, lines, 0);
        setLine(tvLine2, lines, 1);
        setLine(tvLine3, lines, 2);

        if (imgCover != null) {
            String image = model.getImages() != null ? model.getImages().getImage300() : null;
            // dontAnimate skips Glide's crossfade, so a recycled row changes its cover without a
            // fade.
            Glide.with(imgCover).load(image).placeholder(R.drawable.ic_placeholder).dontAnimate().into(imgCover);
        }

        // The whole row opens the item, and the listener is reset at every bind for recycled rows.
        itemView.setOnClickListener(coverClickListener);
    }

    /**
     * Shows the line at the index, or hides the view when the model has no such line.
     */
    private static void setLine(TextView view, List<String> lines, int index) {
        // A layout without this line view is skipped.
        if (view == null) {
            return;
        }
        String text = lines != null && lines.size() > index ? lines.get(index) : null;
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {
        // Selection is shown through the row's activated state.
        itemView.setActivated(isSelecting);
    }
}
