/*
 * Declares Retrofit calls for an ad zone: one fetches a list of Ads and one sends an impression.
 * Both pass the device string as query parameter d.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.services;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ads.Ads;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AdsService {
    @GET("zones/{id}/serve/audio")
    Call<List<Ads>> getAds(@Path("id") String id, @Query("d") String device);

    /**
     * The boolean banner is written into the path as the text true or false.
     */
    @GET("zones/{id}/impression/{banner}")
    Call<Void> sendReport(@Path("id") String id, @Path("banner") boolean banner, @Query("d") String device);
}
