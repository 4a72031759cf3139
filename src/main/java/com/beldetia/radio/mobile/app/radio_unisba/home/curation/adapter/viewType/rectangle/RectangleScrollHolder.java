package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.viewType.rectangle;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemRectangleScrollBinding;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

/**
 * Rectangle cell of a list, inflated from curation_item_rectangle_scroll.
 */
public class RectangleScrollHolder extends BaseCurationItemHolder {

    private static final float CORNER_RADIUS_DP = 8f;

    private final CurationItemRectangleScrollBinding binding;

    public RectangleScrollHolder(ViewGroup parent, boolean isOnMorePage) {
        this(CurationItemRectangleScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    private RectangleScrollHolder(CurationItemRectangleScrollBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata pagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener coverClickListener, View.OnClickListener playClickListener, CurationAdapter.CurationListener curationListener) {
        List<String> lines = modelWithAction.getLines();
        binding.tvLine1.setText(lines != null && lines.size() > 0 ? lines.get(0) : "");
        binding.tvLine2.setText(lines != null && lines.size() > 1 ? lines.get(1) : "");
        // 0 hides both lines, 1 shows the first only, 2 shows both.
        binding.tvLine1.setVisibility(lineNumber >= 1 ? View.VISIBLE : View.GONE);
        binding.tvLine2.setVisibility(lineNumber >= 2 ? View.VISIBLE : View.GONE);
        binding.textContainer.setVisibility(lineNumber >= 1 ? View.VISIBLE : View.GONE);
        // No stream count comes with the items.
        binding.tvStatStream.setVisibility(View.GONE);

        float radius = pagesMetadata.isImgRounded(isOnMorePage)
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP, itemView.getResources().getDisplayMetrics())
                : 0;
        binding.imgCover.setCornerRadius(radius);
        binding.viewDim.setCornerRadius(radius);

        String image = modelWithAction.getImages() != null ? modelWithAction.getImages().getImage300() : null;
        Glide.with(binding.imgCover).load(image).placeholder(R.drawable.ic_placeholder).into(binding.imgCover);

        // No play control in this layout: the whole cell opens the item.
        itemView.setOnClickListener(coverClickListener);
    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {

    }
}
