/*
 * Carries a video URL and title in the fragment arguments from newInstance to onCreateView, which
 * starts playback once the player is prepared. onPause pauses a playing video, and onDestroyView
 * stops playback and clears the videoView field, which the prepared listener and onPause check
 * before they touch the view.
 */
package com.beldetia.radio.mobile.app.radio_unisba.Player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.radio_unisba.BaseFragment;
import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * Plays one video URL in a VideoView, with the platform's playback controls.
 */
public class VideoPlayerFragment extends BaseFragment {

    private static final String EXTRA_URL = "videoUrl";
    private static final String EXTRA_TITLE = "videoTitle";

    private VideoView videoView;

    /**
     * The arguments Bundle is restored when the fragment is recreated, so the URL and title are
     * read back from it rather than held in fields.
     */
    public static VideoPlayerFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_TITLE, title);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        videoView = view.findViewById(R.id.videoView);

        tvTitle.setText(getTitle());

        String url = getArguments() != null ? getArguments().getString(EXTRA_URL) : null;
        // Without a URL the view stays empty instead of failing in the player.
        if (url != null && !url.isEmpty()) {
            MediaController controller = new MediaController(view.getContext());
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            // Playback starts only after preparation; the null check skips the start when
            // onDestroyView has already cleared the view.
            videoView.setOnPreparedListener(mp -> {
                if (videoView != null) {
                    videoView.start();
                }
            });
            videoView.setVideoURI(Uri.parse(url));
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checks isPlaying first, so a paused or unprepared video is left as it is.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // stopPlayback ends playback and frees the view's player; clearing the field marks the
        // view as gone for the listener and onPause.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
        super.onDestroyView();
    }

    /**
     * Never null: a missing title gives "".
     */
    private String getTitle() {
        String title = getArguments() != null ? getArguments().getString(EXTRA_TITLE) : null;
        return title != null ? title : "";
    }

    @Override
    public String getFragmentTitle(Context context) {
        // With no title or "" this gives "Video"; with "Morning News" it gives "Morning News".
        return getTitle().isEmpty() ? "Video" : getTitle();
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
