package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every content item the API lists. lines holds the display texts: index 0 is the title
 * and index 1 the subtitle. The source tags and the loading flag are local and never sent.
 */
public abstract class ModelWithAction {

    protected String id;
    protected String contentType;
    /**
     * These defaults hold only while the JSON lacks the key; a JSON null overwrites them, which is
     * why the getters re-create them.
     */
    protected List<String> lines = new ArrayList<>();
    protected Images images = new Images();
    protected String coverImageWide;

    /**
     * Analytics tags: where the item was opened from, e.g. a curation page id and
     * "CurationPageContent".
     */
    protected transient String sourceContentId;
    protected transient String sourceContentType;
    /**
     * Marks the placeholder row a paging adapter shows while the next page loads.
     */
    protected transient boolean loadingItem;

    /**
     * Gson builds subclasses through their no-arg constructors, so field defaults here apply
     * unless the JSON holds the key.
     */
    public ModelWithAction() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The content type, or "" when none is set.
     */
    public String getContentTypeString() {
        // An empty string lets callers compare without a null check; getCategoryInt("") gives
        // CATEGORY_UNKNOWN.
        return contentType == null ? "" : contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Never null: an absent list reads as empty.
     */
    public List<String> getLines() {
        if (lines == null) {
            lines = new ArrayList<>();
        }
        return lines;
    }

    public void setLines(List<String> lines) {
        // null is accepted; getLines later swaps it for an empty list.
        this.lines = lines;
    }

    /**
     * Never null: absent images read as an empty set.
     */
    public Images getImages() {
        if (images == null) {
            images = new Images();
        }
        return images;
    }

    public void setImages(Images images) {
        // null is accepted; getImages later swaps it for an empty set.
        this.images = images;
    }

    public String getCoverImageWide() {
        return coverImageWide;
    }

    public void setCoverImageWide(String coverImageWide) {
        this.coverImageWide = coverImageWide;
    }

    public String getSourceContentId() {
        return sourceContentId;
    }

    public void setSourceContentId(String sourceContentId) {
        this.sourceContentId = sourceContentId;
    }

    public String getSourceContentType() {
        return sourceContentType;
    }

    public void setSourceContentType(String sourceContentType) {
        this.sourceContentType = sourceContentType;
    }

    public boolean isLoadingItem() {
        return loadingItem;
    }

    public void setLoadingItem(boolean loadingItem) {
        this.loadingItem = loadingItem;
    }

    /**
     * Tap on the item; does nothing unless a subclass opens something.
     */
    public void onClick(BaseActivity baseActivity) {
    }

    /**
     * Long press on the item; does nothing unless a subclass overrides it.
     */
    public void onLongClick(BaseActivity baseActivity) {
    }
}
