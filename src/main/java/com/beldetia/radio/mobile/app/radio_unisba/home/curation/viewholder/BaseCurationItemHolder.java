/*
 * Base class for curation card holders: it stores whether the card sits on a "more" page and
 * offers empty bind hooks for subclasses to override. The two bind overloads differ only in which
 * adapter's CurationListener they receive, and each subclass must implement onSelectCompleted.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.preferenceCuration.adapter.CurationPreferenceAdapter;

public abstract class BaseCurationItemHolder extends RecyclerView.ViewHolder {

    protected boolean hasMore = false;
    protected boolean isOnMorePage = false;

    /**
     * Default entry animation; CardViewHolder overrides it with fade_in.
     */
    protected int getAnimation() {
        return R.anim.zoom_fade_in;
    }

    public BaseCurationItemHolder(@NonNull View itemView, boolean isOnMorePage) {
        super(itemView);
        this.isOnMorePage = isOnMorePage;

    }


    /**
     * Empty; holders built for CurationAdapter override this overload, and CardViewHolder and
     * CarouselHolder still call it through super.
     */
    public void onBindViewHolder(CurationPagesMetadata pagesMetadata, ModelWithAction modelWithAction,
                                 int lineNumber, View.OnClickListener coverClickListener,
                                 View.OnClickListener playClickListener, CurationAdapter.CurationListener curationListener) {

    }

    /**
     * Overload for CurationPreferenceAdapter listeners, also empty, so a holder that overrides
     * only the other overload shows nothing when bound through this one.
     */
    public void onBindViewHolder(CurationPagesMetadata metadata, ModelWithAction action, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationPreferenceAdapter.CurationListener curationListener) {

    }

    public abstract void onSelectCompleted(boolean isSelecting);
}
