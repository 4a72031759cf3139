/*
 * Retrofit endpoints for two separate ways of following a radio: the subscription resource under
 * radios/{id}/subscription and the favorites resource under favorites/radios/{id}. Each has a GET
 * to read its state, a POST to add and a DELETE to remove.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.services;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.favorites.RadioFavorite;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FavoritesService {
    /**
     * Subscription ("stay tune") state of a radio.
     */
    @GET("radios/{id}/subscription")
    Call<RadioFavorite> isRadioFavored(@Path("id") String radioId);

    /**
     * Answers by status only: 2xx when the radio is followed, 404 when not.
     */
    @GET("favorites/radios/{id}")
    Call<Void> isRadioFavoredVoid(@Path("id") String radioId);

    @POST("radios/{id}/subscription")
    Call<Void> subscribe(@Path("id") String radioId);

    /**
     * notify is sent on the removal request as the query parameter ?notify=true or ?notify=false.
     */
    @DELETE("radios/{id}/subscription")
    Call<Void> unsubscribe(@Path("id") String radioId, @Query("notify") boolean notify);

    /**
     * Pairs with isRadioFavoredVoid and removeRadioFromFavorite, which use the same path.
     */
    @POST("favorites/radios/{id}")
    Call<Void> addRadioToFavorite(@Path("id") String radioId);

    @DELETE("favorites/radios/{id}")
    Call<Void> removeRadioFromFavorite(@Path("id") String radioId);
}
