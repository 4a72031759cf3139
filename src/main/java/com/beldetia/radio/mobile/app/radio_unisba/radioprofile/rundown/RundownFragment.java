package com.beldetia.radio.mobile.app.radio_unisba.radioprofile.rundown;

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
 * The rundown of a radio, opened from its profile; it shows the radio it is handed.
 */
public class RundownFragment extends BaseFragment {

    private static final String EXTRA_RADIO_ID = "radioId";
    private static final String EXTRA_RADIO_NAME = "radioName";

    public static RundownFragment newInstance(String radioId, String radioName) {
        Bundle args = new Bundle();
        args.putString(EXTRA_RADIO_ID, radioId);
        args.putString(EXTRA_RADIO_NAME, radioName);
        RundownFragment fragment = new RundownFragment();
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
        String radioName = getArguments() != null ? getArguments().getString(EXTRA_RADIO_NAME) : null;
        tvSubtitle.setText(radioName != null ? radioName : "");
        return view;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "Rundown";
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
