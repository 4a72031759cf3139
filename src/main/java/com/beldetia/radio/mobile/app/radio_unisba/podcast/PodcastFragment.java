package com.beldetia.radio.mobile.app.radio_unisba.podcast;

import com.beldetia.radio.mobile.app.radio_unisba.PlainFragment;

/**
 * One podcast, opened from the activity history; it shows the title and id it is handed.
 */
public class PodcastFragment extends PlainFragment {

    /**
     * uploadId is used only in the body text, so a null id shows as "Podcast id: null".
     */
    public static PodcastFragment newInstance(String uploadId, String title) {
        return withArguments(new PodcastFragment(), title, "Podcast id: " + uploadId);
    }

    @Override
    protected String getDefaultTitle() {
        return "Podcast";
    }
}
