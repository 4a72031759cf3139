package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter of the activity log query. It is sent as a query value, which Retrofit takes from
 * toString, so toString gives the JSON the server reads, e.g. {"appIds":["a1"]}.
 */
public class AnalyticsFilter {

    /**
     * An empty list still goes out as {"appIds":[]}.
     */
    List<String> appIds = new ArrayList<>();

    public AnalyticsFilter() {
    }

    /**
     * Keeps only events of this app user; null is ignored.
     */
    public void addAppId(String appId) {
        if (appId != null) {
            appIds.add(appId);
        }
    }

    @Override
    public String toString() {
        // A plain Gson is enough, because only a list of strings is written.
        return new Gson().toJson(this);
    }
}
