package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation;

import java.io.Serializable;

/**
 * Request for the contents of one curation page: offset is the number of items already held and
 * limit the page size, both as strings.
 */
public class DataFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    String curationPageId;
    /**
     * These defaults apply when the filter is built here or when the JSON lacks the keys.
     */
    String offset = "0";
    String limit = "10";

    public DataFilter() {
    }

    public DataFilter(String curationPageId) {
        this.curationPageId = curationPageId;
    }

    public String getCurationPageId() {
        return curationPageId;
    }

    public void setCurationPageId(String curationPageId) {
        this.curationPageId = curationPageId;
    }

    /**
     * Set to the count already held: "10" after a first page of 10.
     */
    public void setOffset(String offset) {
        this.offset = offset;
    }
}
