package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;

import java.util.List;

/**
 * Cell of the curation_item_* layouts: a cover and up to two text lines. The view-type holders
 * hand in their binding's views; viewDim and tvStatStream are null where the layout has none, and
 * a holder without a dim view shows a circle.
 */
public abstract class CurationItemHolder extends BaseCurationItemHolder {

    /**
     * Converted to pixels at bind time with the cell's display metrics. At density 2 this is 16
     * px.
     */
    private static final float CORNER_RADIUS_DP = 8f;

    private final RoundedImageView imgCover;
    private final View textContainer;
    private final TextView tvLine1;
    private final TextView tvLine2;
    private final RoundedImageView viewDim;
    private final TextView tvStatStream;

    protected CurationItemHolder(View root, RoundedImageView imgCover, View textContainer, TextView tvLine1, TextView tvLine2,
                                 RoundedImageView viewDim, TextView tvStatStream, boolean isOnMorePage) {
        super(root, isOnMorePage);
        this.imgCover = imgCover;
        this.textContainer = textContainer;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
        this.viewDim = viewDim;
        this.tvStatStream = tvStatStream;
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata pagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener coverClickListener, View.OnClickListener playClickListener, CurationAdapter.CurationListener curationListener) {
        // Unlike Row3Line, this needs non-null lines and images on every model, the loading model
        // included.
        List<String> lines = modelWithAction.getLines();
        // Text is set even for lines that end up hidden, so a recycled cell never shows the
        // previous item's line.
        tvLine1.setText(lines.size() > 0 ? lines.get(0) : "");
        tvLine2.setText(lines.size() > 1 ? lines.get(1) : "");
        // 0 hides both lines, 1 shows the first only, 2 shows both.
        tvLine1.setVisibility(lineNumber >= 1 ? View.VISIBLE : View.GONE);
        tvLine2.setVisibility(lineNumber >= 2 ? View.VISIBLE : View.GONE);
        // With lineNumber 0 the whole text block is removed, so the cover alone fills the cell.
        textContainer.setVisibility(lineNumber >= 1 ? View.VISIBLE : View.GONE);
        // No stream count comes with the items.
        if (tvStatStream != null) tvStatStream.setVisibility(View.GONE);

        if (viewDim == null) {
            // Only holders without a dim view reach this branch, and their cover is drawn as a
            // circle. The corner radius is not set here.
            imgCover.setOval(true);
        } else {
            // Cover and dim view get the same radius so the dim overlay matches the cover's shape.
            // Without rounding, both get square corners.
            float radius = pagesMetadata.isImgRounded(isOnMorePage)
                    ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP, itemView.getResources().getDisplayMetrics())
                    : 0;
            imgCover.setCornerRadius(radius);
            viewDim.setCornerRadius(radius);
        }

        Glide.with(imgCover).load(modelWithAction.getImages().getImage300()).placeholder(R.drawable.ic_placeholder).into(imgCover);

        // No play control in these layouts: the whole cell opens the item.
        itemView.setOnClickListener(coverClickListener);
    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {

    }
}
