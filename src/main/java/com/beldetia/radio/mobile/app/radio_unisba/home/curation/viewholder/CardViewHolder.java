/*
 * Binds a curation item to a wide rectangular card with two text lines, a cover image and a play
 * button, and tags the item as coming from this curation page. A tap runs the adapter's
 * coverClickListener, and a long press calls the item's own onLongClick with the activity.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.radio_unisba.PlaceholderUtil;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;

public class CardViewHolder extends BaseCurationItemHolder {


    public TextView mUpperText;
    public TextView mLowerText;
    public View mLayout;
    public ImageView mCoverArt;
    public ImageView btnPlay;


    public CardViewHolder(ViewGroup viewGroup) {
        // Every instance inflates row_image_rectangle with isOnMorePage false.
        this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_image_rectangle, viewGroup, false), false);
    }

    private CardViewHolder(View view, boolean isOnMorePage) {
        super(view, isOnMorePage);
        mUpperText = view.findViewById(R.id.tv_upper);
        mLowerText = view.findViewById(R.id.tv_below);
        mLayout = view.findViewById(R.id.layout_main);
        mCoverArt = view.findViewById(R.id.img_cover_art);
        btnPlay = view.findViewById(R.id.btn_play);
    }

    @Override
    protected int getAnimation() {
        // Replaces the base zoom_fade_in animation with a plain fade.
        return R.anim.fade_in;
    }

    public void onBindViewHolder(CurationPagesMetadata pagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener coverClickListener, View.OnClickListener playClickListener, CurationAdapter.CurationListener curationListener) {
        // The base overload is empty, so this call has no effect.
        super.onBindViewHolder(pagesMetadata, modelWithAction, lineNumber, coverClickListener, playClickListener, curationListener);

        // Both branches hide the play button; only items outside CATEGORY_ACCOUNT and
        // CATEGORY_ALBUM also get playClickListener attached to it.
        switch (ModelContract.getCategoryInt(modelWithAction.getContentTypeString())) {
            case ModelContract.CATEGORY_ACCOUNT:
            case ModelContract.CATEGORY_ALBUM:
                btnPlay.setVisibility(View.GONE);
                break;

            default:
                btnPlay.setVisibility(View.GONE);

                btnPlay.setOnClickListener(playClickListener);
                break;
        }

        // Changes the shared model, so anything that later acts on this item carries the curation
        // page id and the "CurationPageContent" source type.
        modelWithAction.setSourceContentId(pagesMetadata.getCurationPageId());
        modelWithAction.setSourceContentType("CurationPageContent");

        // Needs at least two lines, or get(1) throws IndexOutOfBoundsException.
        mUpperText.setText(modelWithAction.getLines().get(0));
        mLowerText.setText(modelWithAction.getLines().get(1));

        String image = modelWithAction.getCoverImageWide();

        // Uses the wide cover URL with the wide placeholder, matching the rectangular layout.
        PlaceholderUtil.into(mCoverArt.getContext(), modelWithAction.getImages().getPlaceholderWide(), image, mCoverArt);

        itemView.setOnClickListener(coverClickListener);

        itemView.setOnLongClickListener(v -> {
            modelWithAction.onLongClick(curationListener.getBaseActivity());
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            return true;
        });

    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {

    }
}
