/*
 * Declares one Retrofit call that pages through an account's activity event logs using offset and
 * limit. The AnalyticsFilter is sent as the filter query value, which Retrofit turns into text
 * through a registered string converter or otherwise its toString.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.services;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics.AnalyticsFilter;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics.UserActivities;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnalyticsService {
    @GET("account/{id}/activity-event-logs")
    Call<UserActivities> getUserActivities(@Path("id") String accountId, @Query("offset") int offset, @Query("limit") int limit, @Query("filter") AnalyticsFilter filter);
}
