package com.beldetia.radio.mobile.app.radio_unisba.podcastRadio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.radio_unisba.BaseFragment;
import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * One radio's content, opened from the activity history; it shows the title and id it is handed.
 */
public class PodcastRadioFragment extends BaseFragment {

    private static final String EXTRA_ID = "radioContentId";
    private static final String EXTRA_TITLE = "title";

    public static PodcastRadioFragment newInstance(String radioContentId, String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, radioContentId);
        args.putString(EXTRA_TITLE, title);
        PodcastRadioFragment fragment = new PodcastRadioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plain, container, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvTitle.setText(getFragmentTitle(view.getContext()));
        tvSubtitle.setText(String.format("Radio Content id: %s", getArgument(EXTRA_ID)));
        return view;
    }

    /**
     * "" when the argument is missing.
     */
    private String getArgument(String key) {
        String value = getArguments() != null ? getArguments().getString(key) : null;
        return value != null ? value : "";
    }

    /**
     * The title it was opened with, or "Radio Content" when that is empty.
     */
    @Override
    public String getFragmentTitle(Context context) {
        String title = getArgument(EXTRA_TITLE);
        return title.isEmpty() ? "Radio Content" : title;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
