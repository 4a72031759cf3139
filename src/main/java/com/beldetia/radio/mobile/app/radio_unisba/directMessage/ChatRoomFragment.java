package com.beldetia.radio.mobile.app.radio_unisba.directMessage;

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
 * The messages screen, opened from the drawer; it shows its title.
 */
public class ChatRoomFragment extends BaseFragment {

    public static ChatRoomFragment newInstance() {
        ChatRoomFragment fragment = new ChatRoomFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plain, container, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvTitle.setText(getFragmentTitle(view.getContext()));
        // Nothing is handed to this screen, so there is no subtitle.
        tvSubtitle.setVisibility(View.GONE);
        return view;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "Messages";
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
