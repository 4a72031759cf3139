package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's activity log.
 */
public class UserActivities {

    /**
     * A JSON null replaces this default; getData restores an empty list.
     */
    List<UserActivitiesData> data = new ArrayList<>();
    /**
     * Primitive, so an absent key reads as false and paging stops.
     */
    boolean hasNext;

    public UserActivities() {
    }

    /**
     * Never null: an absent list reads as empty.
     */
    public List<UserActivitiesData> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
