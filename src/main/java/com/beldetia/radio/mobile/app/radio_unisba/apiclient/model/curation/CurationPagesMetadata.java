package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation;

import java.io.Serializable;

/**
 * One curation section: its title, how it is laid out on the home page and on its "more" page,
 * and the filter that pages its contents. The layout and view-type getters never return null.
 */
public class CurationPagesMetadata implements Serializable {

    private static final long serialVersionUID = 1L;

    String curationPageId;
    String title;
    String viewType;
    String layout;
    String viewTypeOnMore;
    String layoutOnMore;
    boolean imgRounded;
    boolean imgRoundedOnMore;
    DataFilter dataFilter;

    public CurationPagesMetadata() {
    }

    public String getCurationPageId() {
        return curationPageId;
    }

    public String getTitle() {
        return title;
    }

    public String getViewType() {
        return viewType == null ? "" : viewType;
    }

    public String getLayout() {
        return layout == null ? "" : layout;
    }

    public String getViewTypeOnMore() {
        return viewTypeOnMore == null ? "" : viewTypeOnMore;
    }

    public String getLayoutOnMore() {
        return layoutOnMore == null ? "" : layoutOnMore;
    }

    /**
     * Both rounded flags are false when their keys are absent.
     */
    public boolean isImgRounded(boolean isOnMorePage) {
        return isOnMorePage ? imgRoundedOnMore : imgRounded;
    }

    /**
     * The section's own filter, created on first use for this page; changes to it stay on the
     * section.
     */
    public DataFilter getDataFilter() {
        if (dataFilter == null) {
            // A new filter starts at offset "0" with limit "10", which asks for items 0 to 9.
            dataFilter = new DataFilter(curationPageId);
        } else if (dataFilter.getCurationPageId() == null) {
            // A filter that arrived without a page id takes the section's, so requests always name
            // this page.
            dataFilter.setCurationPageId(curationPageId);
        }
        return dataFilter;
    }
}
