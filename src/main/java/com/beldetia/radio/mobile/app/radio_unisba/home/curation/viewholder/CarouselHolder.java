/*
 * Shows a curation section as a swiping image carousel and turns taps into playback or navigation.
 * Items collect in the data list through addData. onBindViewHolder sets the page count from that
 * list, and the image listener and click handler read items back from it by position, so addData
 * must run before binding. A tapped radio queues the whole carousel, other playable items queue
 * from the tapped index unless they are music without on-demand access, and anything else handles
 * its own click.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.synnapps.carouselview.CarouselView;
import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.radio_unisba.helper.Mixer;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CarouselItemAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarouselHolder extends BaseCurationItemHolder {
    private CarouselView carouselView;
    /**
     * Grows with each addData call and is never cleared here.
     */
    private List<ModelWithAction> data;
    CarouselItemAdapter adapter;

    public CarouselHolder(ViewGroup viewGroup) {
        this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_carousel, viewGroup, false), false);
    }

    private CarouselHolder(View view, boolean isOnMorePage) {
        super(view, isOnMorePage);
        carouselView = view.findViewById(R.id.carouselView);

        adapter = new CarouselItemAdapter();
        data = new ArrayList<>();
    }

    public void addData(List<ModelWithAction> data) {
        // Appends, so calling twice with the same list doubles the pages.
        this.data.addAll(data);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata pagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener coverClickListener, View.OnClickListener playClickListener, CurationAdapter.CurationListener curationListener) {
        super.onBindViewHolder(pagesMetadata, modelWithAction, lineNumber, coverClickListener, playClickListener, curationListener);

        setupCarouselImageListener(pagesMetadata);
        carouselView.setPageCount(data.size());
        carouselView.setAnimateOnBoundary(true);
        // Taps go to onCoverClick with the tapped page index into data.
        carouselView.setImageClickListener(position -> onCoverClick(position, pagesMetadata, curationListener));

    }

    private void setupCarouselImageListener(CurationPagesMetadata pagesMetadata) {
        // Runs per page with that page's index into data; the scale type and optional rounding are
        // set before the image load starts.
        carouselView.setImageListener((position, imageView) -> {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (pagesMetadata.isImgRounded(false)) {
                imageView.setClipToOutline(true);
                imageView.setBackgroundResource(R.drawable.bg_image_carousel);
            }

            ModelWithAction action = data.get(position);
            // For example, a 3-character cover URL such as "abc" fails the length check and the
            // 300 image is used; length < 5 already covers the isEmpty test.
            String urlImage640 = action.getImages().getCoverImages().getCoverImage640();

            // fall back to the 300px image when no usable cover image is set
            String url = urlImage640 == null || urlImage640.isEmpty() || urlImage640.length() < 5
                    ? action.getImages().getImage300()
                    : urlImage640;

            Glide.with(imageView.getContext()).load(url).into(imageView);
        });
    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {

    }

    private void onCoverClick(int i, CurationPagesMetadata pagesMetadata, CurationAdapter.CurationListener curationListener) {
        // Tags only the tapped item before branching; the radio and playable-queue branches then
        // tag every item in data.
        data.get(i).setSourceContentType("CurationPageContent");
        data.get(i).setSourceContentId(pagesMetadata.getCurationPageId());

        switch (ModelContract.getCategoryInt(data.get(i).getContentTypeString())) {
            // A tapped radio is handed the whole carousel as a queue with the tapped
            // index; every item is cast to PlayableModel, so a non-playable item here throws
            // ClassCastException.
            case ModelContract.CATEGORY_RADIO:
                List<PlayableModel> models = new ArrayList<>();

                for (ModelWithAction action : data) {
                    action.setSourceContentType("CurationPageContent");
                    action.setSourceContentId(pagesMetadata.getCurationPageId());

                    models.add((PlayableModel) action);
                }

                ((Radio) data.get(i)).onClick(curationListener.getBaseActivity(), models, i);
                break;
            default:
                // Non-radio items that implement PlayableModel go to playContent; others run their
                // own onClick with the activity.
                if (data.get(i) instanceof PlayableModel) {
                    playContent(i, pagesMetadata, curationListener);
                } else {
                    data.get(i).onClick(curationListener.getBaseActivity());
                }
                break;
        }
    }

    private void playContent(int i, CurationPagesMetadata pagesMetadata, CurationAdapter.CurationListener curationListener) {

        // isFree is true when the account's music access lacks on-demand; it is read from the
        // context on every tap.
        boolean isFree = !AuthenticationUtils.getAccessibility(itemView.getContext()).getMusicAccess().isOnDemand();

        // without on-demand access, audio is handed to the mixer instead of being played directly
        if (ModelContract.getCategoryInt(data.get(i).getContentTypeString()) == ModelContract.CATEGORY_MUSIC && isFree) {
            // Only the tapped item's id is passed, so no queue is built in this branch.
            Mixer.get(curationListener.getBaseActivity(), data.get(i).getId());
        } else {

            // Builds the queue as the radio branch does: each item is tagged and cast to
            // PlayableModel, so one non-playable item throws ClassCastException, and Play starts
            // at index i.
            List<PlayableModel> models = new ArrayList<>();

            for (ModelWithAction action : data) {
                action.setSourceContentType("CurationPageContent");
                action.setSourceContentId(pagesMetadata.getCurationPageId());

                models.add((PlayableModel) action);
            }

            curationListener.getBaseActivity().Play(models, i);
        }
    }
}
