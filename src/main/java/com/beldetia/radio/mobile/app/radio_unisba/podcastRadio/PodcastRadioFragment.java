package com.beldetia.radio.mobile.app.radio_unisba.podcastRadio;

import com.beldetia.radio.mobile.app.radio_unisba.PlainFragment;

/**
 * One radio content, opened from the activity history; it shows the title and id it is handed.
 */
public class PodcastRadioFragment extends PlainFragment {

    /**
     * radioContentId is used only in the body text, so a null id shows as "Radio Content id:
     * null".
     */
    public static PodcastRadioFragment newInstance(String radioContentId, String title) {
        return withArguments(new PodcastRadioFragment(), title, "Radio Content id: " + radioContentId);
    }

    @Override
    protected String getDefaultTitle() {
        return "Radio Content";
    }
}
