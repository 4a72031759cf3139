package com.beldetia.radio.mobile.app.radio_unisba.apiclient.services;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.startupPopup.StartupPopup;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AppService {
    /**
     * Takes the app-user id, not an account id. The answer lists popups in display order.
     */
    @GET("app-users/{id}/startup-popups")
    Call<StartupPopup> getStartupPopup(@Path("id") String appUserId);

    /**
     * Tracks mixed around a music, played instead of the music itself without on-demand access.
     */
    @GET("musics/{id}/mix")
    Call<List<Music>> getMix(@Path("id") String musicId);
}
