package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;

/**
 * One logged activity: what was done (status) to which content, and when (ts, epoch
 * milliseconds). The content is read as the subclass its own content type names.
 */
public class UserActivitiesData {

    /**
     * Typed ModelWithAction so the app Gson picks the subclass; a missing or null content stays
     * null.
     */
    ModelWithAction content;
    /**
     * This is kept apart from the content's own type and may differ from it or be null.
     */
    String contentType;
    String status;
    /**
     * 0 when the key is absent.
     */
    long ts;
    /**
     * Marks the placeholder row shown while the next page loads; never sent.
     */
    transient boolean loadingItem;

    public UserActivitiesData() {
    }

    public ModelWithAction getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getStatus() {
        return status;
    }

    public long getTs() {
        return ts;
    }

    public boolean isLoadingItem() {
        return loadingItem;
    }

    public void setLoadingItem(boolean loadingItem) {
        this.loadingItem = loadingItem;
    }
}
