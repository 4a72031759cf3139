/*
 * Turns a user activity entry's content type and action into display strings and into the screen a
 * tap opens. Each method switches on the category code from ModelContract.getCategoryInt. content
 * builds a "name - owner" line and activity builds the verb phrase. onClick either starts a
 * fragment for the item's id or passes the click to the item's own onClick. Content objects are
 * cast without a check, so each category expects the matching runtime class.
 */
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
     * Builds name, a dash, then an artist or owner part. For example, an upload named "Ep 1" whose
     * owner has first name "X" and last name "Y" gives "Ep 1 - X Y". Unknown categories give
     * "Content".
     */
    public static String content(String contentType, ModelWithAction content) {
        switch (ModelContract.getCategoryInt(contentType)) {
            case ModelContract.CATEGORY_MUSIC:
                // A content object whose class does not match its category throws
                // ClassCastException here and in the casts below.
                Music music = (Music) content;
                return music.getName() + " - " + music.getArtistFormatted();
            case ModelContract.CATEGORY_RADIO:
                // A radio shows only its first line, so getLines() must not be empty.
                return content.getLines().get(0).toString();
            case ModelContract.CATEGORY_RADIO_CONTENT:
                RadioContent radioContent = (RadioContent) content;
                // getRadio() must return a radio, or the name lookup fails.
                return radioContent.getName() + " - " + radioContent.getRadio().getName();
            case ModelContract.CATEGORY_UPLOAD:
                Upload podcast = (Upload) content;
                return podcast.getName() + " - " + podcast.getOwner().getFirstName() + " " + podcast.getOwner().getLastName();
            case ModelContract.CATEGORY_DOCUMENT:
                Document document = (Document) content;
                // Documents and videos use the owner's first line, so the owner needs at least one
                // line.
                return document.getName() + " - " + document.getOwner().getLines().get(0);
            case ModelContract.CATEGORY_VIDEO:
                Video video = (Video) content;
                return video.getName() + " - " + video.getOwner().getLines().get(0);
            default:
                return "Content";
        }
    }

    /**
     * For music, uploads, radio contents and videos an empty action means taking content offline,
     * "REMOVE_OFFLINE" means removing it, and any other action means playback or viewing.
     */
    public static String activity(String contentType, String action) {
        switch (ModelContract.getCategoryInt(contentType)) {
            case ModelContract.CATEGORY_MUSIC:
                // Comparing from the literal keeps a null action from throwing, and null falls
                // through to the playback phrase.
                if ("".equals(action))
                    return "Take Offline Music";
                else if ("REMOVE_OFFLINE".equals(action))
                    return "Remove Offline Music";
                else
                    return "Playing Music";

            case ModelContract.CATEGORY_UPLOAD:
                if ("".equals(action))
                    return "Take Offline Podcast";
                else if ("REMOVE_OFFLINE".equals(action))
                    return "Remove Offline Podcast";
                else
                    return "Listening Podcast";

            case ModelContract.CATEGORY_RADIO_CONTENT:
                if ("".equals(action))
                    return "Take Offline Radio Content";
                else if ("REMOVE_OFFLINE".equals(action))
                    return "Remove Offline Radio Content";
                else
                    return "Listening radio Content";

            // Radios have no offline actions, so the action is ignored.
            case ModelContract.CATEGORY_RADIO:
                return "Listening Chanel";
            case ModelContract.CATEGORY_DOCUMENT:
                // Documents check only for "DOWNLOAD", so any other action, including an empty
                // one, reads as viewing.
                if ("DOWNLOAD".equals(action))
                    return "Download Document";
                else
                    return "View Document";

            case ModelContract.CATEGORY_VIDEO:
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
     * Music, uploads and radio contents open a detail fragment with the id and the first line as
     * title. Radios open their profile by id. Documents and videos handle their own click. Unknown
     * categories do nothing, because there is no default case.
     */
    public static void onClick(BaseActivity baseActivity, ModelWithAction content, String contentType) {
        switch (ModelContract.getCategoryInt(contentType)) {
            case ModelContract.CATEGORY_MUSIC:
                baseActivity.startFragment(MusicFragment.newInstance(content.getId(), content.getLines().get(0).toString()));
                break;
            case ModelContract.CATEGORY_UPLOAD:
                baseActivity.startFragment(PodcastFragment.newInstance(content.getId(), content.getLines().get(0).toString()));
                break;
            case ModelContract.CATEGORY_DOCUMENT:
            case ModelContract.CATEGORY_VIDEO:
                content.onClick(baseActivity);
                break;
            case ModelContract.CATEGORY_RADIO_CONTENT:
                baseActivity.startFragment(PodcastRadioFragment.newInstance(content.getId(), content.getLines().get(0).toString()));
                break;
            case ModelContract.CATEGORY_RADIO:
                baseActivity.startFragment(RadioProfileFragment.newInstance(content.getId()));
                break;
        }
    }
}
