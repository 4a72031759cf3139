package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * Spinner row (loading_item) at the end of a list while the next page loads. Its binds stay the
 * base class's no-ops, because the adapters bind every row.
 */
public class LoadingCurationHolder extends BaseCurationItemHolder {

    public LoadingCurationHolder(ViewGroup parent) {
        // Always marked as on the more page. The layout is inflated unattached because
        // RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false), true);
    }

    @Override
    public void onSelectCompleted(boolean isSelecting) {

    }
}
