/*
 * Retrofit endpoints that read what a radio's profile shows: the radio itself, its hosts, its
 * shows, a paged list of its contents and its curation sections. Each call is a GET keyed by the
 * radio id in the path, and nothing is sent until a returned Call is executed or enqueued.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.services;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Host;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Show;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RadioService {
    /**
     * Answers the full Radio entity for the id.
     */
    @GET("radios/{id}")
    Call<Radio> getRadioProfile(@Path("id") String radioId);

    /**
     * The whole host list comes in one response, unlike getRadioContents, which is paged.
     */
    @GET("radios/{id}/hosts")
    Call<List<Host>> getRadioHosts(@Path("id") String radioId);

    /**
     * Paged list: offset is the start index and limit the page size.
     */
    @GET("radios/{id}/contents")
    Call<DataListModel> getRadioContents(@Path("id") String radioId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Shows also come back as one unpaged list.
     */
    @GET("radios/{id}/shows")
    Call<List<Show>> getRadioShows(@Path("id") String radioId);

    /**
     * Curation sections of a radio's profile; option picks the set, e.g. "radio".
     */
    @GET("radios/{id}/curation-pages")
    Call<List<CurationPagesMetadata>> getCurationPages(@Path("id") String radioId, @Query("option") String option);
}
