package com.beldetia.radio.mobile.app.radio_unisba.music;

import com.beldetia.radio.mobile.app.radio_unisba.PlainFragment;

/**
 * One music, opened from the activity history; it shows the title and id it is handed.
 */
public class MusicFragment extends PlainFragment {

    /**
     * The id appears only in the body text, so a null id shows as "Music id: null".
     */
    public static MusicFragment newInstance(String musicId, String title) {
        return withArguments(new MusicFragment(), title, "Music id: " + musicId);
    }

    @Override
    protected String getDefaultTitle() {
        return "Music";
    }
}
