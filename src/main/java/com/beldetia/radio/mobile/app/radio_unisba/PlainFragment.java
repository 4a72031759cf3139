package com.beldetia.radio.mobile.app.radio_unisba;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The plain form of a screen the app only opens: it shows its title and what it is handed, in
 * fragment_plain.
 */
public abstract class PlainFragment extends BaseFragment {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SUBTITLE = "subtitle";

    /**
     * An empty or null title falls back to the screen's own name; a null subtitle hides the line.
     */
    protected static <F extends PlainFragment> F withArguments(F fragment, String title, String subtitle) {
        // Title and subtitle are stored as given; the fallback to the default title happens when
        // the title is read.
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_SUBTITLE, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The title shown when none is handed in.
     */
    protected abstract String getDefaultTitle();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plain, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(getFragmentTitle(view.getContext()));
        TextView tvSubtitle = view.findViewById(R.id.tvSubtitle);
        // A fragment created without withArguments has no arguments, and its subtitle line is
        // hidden.
        String subtitle = getArguments() != null ? getArguments().getString(EXTRA_SUBTITLE) : null;
        tvSubtitle.setText(subtitle);
        // Only null hides the line; an empty subtitle leaves it visible but blank.
        tvSubtitle.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public String getFragmentTitle(Context context) {
        String title = getArguments() != null ? getArguments().getString(EXTRA_TITLE) : null;
        // A title of "" gives getDefaultTitle(), as null does.
        return title == null || title.isEmpty() ? getDefaultTitle() : title;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
