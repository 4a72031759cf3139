package com.beldetia.radio.mobile.app.radio_unisba.apiclient.services;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account.AccountStatsResponse;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account.Session;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Account;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AccountsService {
    /**
     * Each id fills a path segment. Retrofit URL-encodes it, and a null value fails when the
     * request is built.
     */
    @GET("accounts/{id}")
    Call<Account> getAccount(@Path("id") String id);

    @GET("accounts/{id}/stats")
    Call<AccountStatsResponse> getAccountStats(@Path("id") String id);

    /**
     * Creates an account from the keys name, username, email and password, and returns its
     * session.
     */
    @POST("accounts/register")
    Call<Session> register(@Body Map<String, String> body);

    /**
     * Ends the session the Authorization header names.
     */
    @POST("accounts/logout")
    Call<Void> logout();

    /**
     * Adds a content to the user's preferences.
     */
    @PUT("preferences/{contentId}")
    Call<Void> addPreference(@Path("contentId") String contentId);

    /**
     * Removes the preference that addPreference set for the same contentId.
     */
    @DELETE("preferences/{contentId}")
    Call<Void> removePreference(@Path("contentId") String contentId);
}
