/*
 * Binds a curation item to a card with a background image, a cover image, three text lines and a
 * play button. The adapter supplies both click listeners, so this holder only attaches them: a tap
 * anywhere on the card runs coverClickListener, and the button runs playClickListener.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.radio_unisba.PlaceholderUtil;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.helper.FontHelper;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;

public class CardBgColHolder extends BaseCurationItemHolder {

    ImageView imgBg;
    ImageView imgCover;
    TextView tvTitle;
    TextView tvSubtitle;
    TextView tvSubtitle1;
    View btnPlay;

    public CardBgColHolder(ViewGroup viewGroup) {
        // The only public constructor, so every instance inflates card_bg_col with isOnMorePage
        // false.
        this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_bg_col, viewGroup, false), false);
    }

    private CardBgColHolder(View view, boolean isOnMorePage) {
        super(view, isOnMorePage);

        imgBg = view.findViewById(R.id.imgBg);
        imgCover = view.findViewById(R.id.imgCover);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvSubtitle1 = view.findViewById(R.id.tvSubtitle1);
        btnPlay = view.findViewById(R.id.btnPlay);

    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata pagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener coverClickListener, View.OnClickListener playClickListener, CurationAdapter.CurationListener curationListener) {
        // The background is cleared first so a recycled card does not show the previous item's
        // image while the new one loads; the cover gets bg_blur in the meantime.
        imgBg.setImageDrawable(null);
        Glide.with(imgCover).load(R.drawable.bg_blur).into(imgCover);

        FontHelper.Bold(itemView.getContext(), tvTitle);

        // Needs at least three lines; get(2) on a shorter list throws IndexOutOfBoundsException.
        tvTitle.setText(modelWithAction.getLines().get(0));
        tvSubtitle.setText(modelWithAction.getLines().get(1));
        tvSubtitle1.setText(modelWithAction.getLines().get(2));

        // The background uses the 640 cover image with the cover placeholder, while the foreground
        // cover uses the 300 image with the general placeholder.
        PlaceholderUtil.into(itemView.getContext(), modelWithAction.getImages().getCoverImages().getPlaceholder(), modelWithAction.getImages().getCoverImages().getCoverImage640(), imgBg);
        PlaceholderUtil.into(itemView.getContext(), modelWithAction.getImages().getPlaceholder(), modelWithAction.getImages().getImage300(), imgCover);

        itemView.setOnClickListener(coverClickListener);
        btnPlay.setOnClickListener(playClickListener);

    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {

    }
}
