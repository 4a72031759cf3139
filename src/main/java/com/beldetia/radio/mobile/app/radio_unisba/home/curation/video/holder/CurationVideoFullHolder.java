/*
 * Binds one curation item to a video card showing a cover image, two lines of text and a duration.
 * For items that are Video models, taps open the video player. The same class serves several
 * inflated layouts, so it only looks up views by id and writes into them.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.video.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.radio_unisba.PlaceholderUtil;
import com.beldetia.radio.mobile.app.radio_unisba.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;

public class CurationVideoFullHolder extends BaseCurationItemHolder {


    /**
     * Filled by findViewById in the constructor, which returns null when the layout lacks that id,
     * so every layout passed in must contain all five ids because onBindViewHolder uses each one.
     */
    ImageView imgCover;
    View btnPlay;
    TextView tvTitle;
    TextView tvSubTitle;
    TextView tvDuration;

    public CurationVideoFullHolder(int layout, ViewGroup viewGroup) {
        this(layout, viewGroup, false);
    }

    public CurationVideoFullHolder(int layout, ViewGroup viewGroup, boolean isOnMorePage) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters and
        // RecyclerView attaches the view itself.
        this(LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false), isOnMorePage);
    }

    public CurationVideoFullHolder(View view, boolean isOnMorePage) {
        super(view, isOnMorePage);

        imgCover = view.findViewById(R.id.imgCover);
        btnPlay = view.findViewById(R.id.btnPlay);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubTitle = view.findViewById(R.id.tvSubTitle);
        tvDuration = view.findViewById(R.id.tvDuration);

    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata pagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener coverClickListener, View.OnClickListener playClickListener, CurationAdapter.CurationListener curationListener) {

        // bg_blur is loaded first, so the view shows it before PlaceholderUtil receives the cover
        // placeholder and the 640 cover URL for the same view.
        Glide.with(imgCover).load(R.drawable.bg_blur).into(imgCover);
        PlaceholderUtil.into(itemView.getContext(), modelWithAction.getImages().getCoverImages().getPlaceholder(), modelWithAction.getImages().getCoverImages().getCoverImage640(), imgCover);

        // getLines() needs at least two entries; get(1) on a shorter list throws
        // IndexOutOfBoundsException.
        tvTitle.setText(modelWithAction.getLines().get(0));
        tvSubTitle.setText(modelWithAction.getLines().get(1));
        // Reset on every bind so a non-Video item in a recycled view never keeps an earlier item's
        // duration; Video items overwrite it below.
        tvDuration.setText("00:00");

        if (modelWithAction instanceof Video) {
            Video video = (Video) modelWithAction;

            tvDuration.setText(Strings.secondToTimeFormat(video.getDuration()));

            // The play button and the whole card both open the player with the same Video and
            // false; the adapter's two listener arguments are not wired here.
            btnPlay.setOnClickListener(v -> {
                curationListener.getBaseActivity().showVideoPlayer(video, false);
            });

            itemView.setOnClickListener(view -> {
                curationListener.getBaseActivity().showVideoPlayer(video, false);
            });

        }

    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {

    }


}
