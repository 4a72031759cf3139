package com.beldetia.radio.mobile.app.radio_unisba.music;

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
 * One music, opened from the activity history; it shows the title and id it is handed.
 */
public class MusicFragment extends BaseFragment {

    private static final String EXTRA_ID = "musicId";
    private static final String EXTRA_TITLE = "title";

    public static MusicFragment newInstance(String musicId, String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, musicId);
        args.putString(EXTRA_TITLE, title);
        MusicFragment fragment = new MusicFragment();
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
        tvSubtitle.setText(String.format("Music id: %s", getArgument(EXTRA_ID)));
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
     * The title it was opened with, or "Music" when that is empty.
     */
    @Override
    public String getFragmentTitle(Context context) {
        String title = getArgument(EXTRA_TITLE);
        return title.isEmpty() ? "Music" : title;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
