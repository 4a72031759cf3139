package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of content items. Each item is read as the subclass its content type names; hasNext
 * stays null when the answer does not say.
 */
public class DataListModel {

    /**
     * A JSON null replaces this default list; the getter restores an empty one.
     */
    List<ModelWithAction> dataList = new ArrayList<>();
    /**
     * Boxed, so an absent key stays null, not false; unboxing without a null check throws.
     */
    Boolean hasNext;

    public DataListModel() {
    }

    /**
     * Never null: an absent list reads as empty.
     */
    public List<ModelWithAction> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public Boolean getHasNext() {
        return hasNext;
    }
}
