package com.beldetia.radio.mobile.app.radio_unisba.activities;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.radio_unisba.music.MusicFragment;
import com.beldetia.radio.mobile.app.radio_unisba.podcast.PodcastFragment;
import com.beldetia.radio.mobile.app.radio_unisba.podcastRadio.PodcastRadioFragment;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.RadioProfileFragment;

// Case labels are the category codes returned by ModelContract.getCategoryInt
public class ActivitiesActionHelper {

    /**
     * Builds the "name - owner" label. The cast in each case assumes that the category code
     * matches the runtime type of content.
     */
    public static String content(String contentType, ModelWithAction content) {
        switch (ModelContract.getCategoryInt(contentType)) {
            case 1:
                Music music = (Music) content;
                return music.getName() + " - " + music.getArtistFormatted();
            case 4:
                // Category 4 shows only its first line, so getLines() must not be empty.
                return content.getLines().get(0).toString();
            case 8:
                RadioContent radioContent = (RadioContent) content;
                return radioContent.getName() + " - " + radioContent.getRadio().getName();
            case 6:
                Upload podcast = (Upload) content;
                return podcast.getName() + " - " + podcast.getOwner().getFirstName() + " " + podcast.getOwner().getLastName();
            // Podcasts show the owner's first and last name, joined by a space.
            case 25:
                Document document = (Document) content;
                return document.getName() + " - " + document.getOwner().getLines().get(0);
            case 23:
                Video video = (Video) content;
                return video.getName() + " - " + video.getOwner().getLines().get(0);
            default:
                return "Content";
        }
    }

    /**
     * For categories 1, 6, 8 and 23 an empty action means taking content offline, "REMOVE_OFFLINE"
     * means removing it, and any other action means playback or viewing.
     */
    public static String activity(String contentType, String action) {
        switch (ModelContract.getCategoryInt(contentType)) {
            case 1:
                if ("".equals(action))
                    return "Take Offline Music";
                else if ("REMOVE_OFFLINE".equals(action))
                    return "Remove Offline Music";
                else
                    return "Playing Music";

            case 6:
                if ("".equals(action))
                    return "Take Offline Podcast";
                else if ("REMOVE_OFFLINE".equals(action))
                    return "Remove Offline Podcast";
                else
                    return "Listening Podcast";

            case 8:
                if ("".equals(action))
                    return "Take Offline Radio Content";
                else if ("REMOVE_OFFLINE".equals(action))
                    return "Remove Offline Radio Content";
                else
                    return "Listening radio Content";

            case 4:
                return "Listening Chanel";
            // Documents only tell "DOWNLOAD" apart from every other action.
            case 25:
                if ("DOWNLOAD".equals(action))
                    return "Download Document";
                else
                    return "View Document";

            case 23:
                if ("".equals(action))
                    return "Take Offline Video";
                else if ("REMOVE_OFFLINE".equals(action))
                    return "Remove Offline Video";
                else
                    return "Watching Video";

            default:
                return "Open";
        }
    }

    /**
     * Unknown categories do nothing when clicked. Documents and videos handle the click
     * themselves, and the other categories open a fragment.
     */
    public static void onClick(BaseActivity baseActivity, ModelWithAction content, String contentType) {
        switch (ModelContract.getCategoryInt(contentType)) {
            case 1:
                baseActivity.startFragment(MusicFragment.newInstance(content.getId(), content.getLines().get(0).toString()));
                break;
            case 6:
                baseActivity.startFragment(PodcastFragment.newInstance(content.getId(), content.getLines().get(0).toString()));
                break;
            case 25:
            case 23:
                content.onClick(baseActivity);
                break;
            case 8:
                baseActivity.startFragment(PodcastRadioFragment.newInstance(content.getId(), content.getLines().get(0).toString()));
                break;
            case 4:
                // The radio profile is opened by id alone, with no title.
                baseActivity.startFragment(RadioProfileFragment.newInstance(content.getId()));
                break;
        }
    }
}
