package com.beldetia.radio.mobile.app.radio_unisba.home.curation.adapter;

import android.content.Context;
import android.view.View;


import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.radio_unisba.helper.Mixer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the adapters that show the items of one curation section; clicks follow the carousel's
 * rules (source tags, radio to its profile, playable to the player, free-tier music to the mixer).
 */
public abstract class BaseCurationItemAdapter extends CurationItemListAdapter {

    /**
     * Content type recorded on every item opened from a curation section, together with the page
     * id.
     */
    private static final String SOURCE_TYPE = "CurationPageContent";

    protected CurationAdapter.CurationListener curationListener;

    public BaseCurationItemAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata);
        this.curationListener = curationListener;
    }

    /**
     * Records where the item was opened from. It must run before the click or play, so those see
     * the source.
     */
    private void tag(ModelWithAction item) {
        item.setSourceContentType(SOURCE_TYPE);
        item.setSourceContentId(curationPagesMetadata.getCurationPageId());
    }

    private void openItem(int position) {
        // Null for a stale position or the loading row; a tap then does nothing.
        ModelWithAction item = itemAt(position);
        BaseActivity activity = curationListener.getBaseActivity();
        if (item == null || activity == null) {
            return;
        }
        tag(item);

        // Both the category and the class must say radio. A radio-category item of another class
        // falls through to the branches below.
        if (ModelContract.getCategoryInt(item.getContentTypeString()) == ModelContract.CATEGORY_RADIO && item instanceof Radio) {
            // The radios of this section become the queue, with the tapped one's index in it.
            List<PlayableModel> radios = new ArrayList<>();
            // Stays 0 if the tapped item is not found in the list.
            int index = 0;
            for (ModelWithAction model : getAll()) {
                // The loading row is left out, so the index counts queue entries, not adapter
                // positions.
                if (model instanceof Radio && !model.isLoadingItem()) {
                    // Compared by identity, so two equal but distinct models stay distinguishable.
                    if (model == item) {
                        index = radios.size();
                    }
                    // Every queued item is tagged, not just the tapped one, so later entries carry
                    // this section as source too.
                    tag(model);
                    radios.add((PlayableModel) model);
                }
            }
            ((Radio) item).onClick(activity, radios, index);
        } else if (item instanceof PlayableModel) {
            playItem(activity, item);
        } else {
            item.onClick(activity);
        }
    }

    private void playItem(BaseActivity activity, ModelWithAction item) {
        // Free means the user's music access does not include on-demand.
        boolean isFree = !AuthenticationUtils.getAccessibility(activity).getMusicAccess().isOnDemand();
        // Free-tier music is handed to the Mixer by id instead of being queued.
        if (ModelContract.getCategoryInt(item.getContentTypeString()) == ModelContract.CATEGORY_MUSIC && isFree) {
            Mixer.get(activity, item.getId());
            return;
        }

        // The playables of this section become the queue, so playback continues past the tapped
        // item.
        List<PlayableModel> queue = new ArrayList<>();
        int index = 0;
        // Unlike the radio branch, this queue takes every playable of the section, radios
        // included.
        for (ModelWithAction model : getAll()) {
            if (model instanceof PlayableModel && !model.isLoadingItem()) {
                if (model == item) {
                    index = queue.size();
                }
                tag(model);
                queue.add((PlayableModel) model);
            }
        }
        activity.Play(queue, index);
    }

    /**
     * Cover tap on the item at the position it was bound with.
     */
    public class OnCoverClick implements View.OnClickListener {
        /**
         * Position as bound. Taps after the list changed are resolved through itemAt, which gives
         * null when out of range.
         */
        private final int position;

        public OnCoverClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            openItem(position);
        }
    }

    /**
     * Play tap: playables are played like a cover tap on them, other items run their own click.
     */
    public class OnPlayClick implements View.OnClickListener {
        private final int position;

        public OnPlayClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ModelWithAction item = itemAt(position);
            BaseActivity activity = curationListener.getBaseActivity();
            if (item == null || activity == null) {
                return;
            }
            tag(item);
            // Unlike a cover tap, a radio here goes through playItem, so its queue is all
            // playables rather than only radios.
            if (item instanceof PlayableModel) {
                playItem(activity, item);
            } else {
                item.onClick(activity);
            }
        }
    }
}
