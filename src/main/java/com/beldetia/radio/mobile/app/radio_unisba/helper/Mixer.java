/*
 * Plays a mix from the server in place of a single music. get requests the mix for a music id
 * through the client from createServiceWithAuth, and when the asynchronous answer arrives it hands
 * the whole list to the activity as a new queue. Failures and empty answers are only logged.
 */
package com.beldetia.radio.mobile.app.radio_unisba.helper;

import android.util.Log;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.AppService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Free-tier playback of music: the API answers a mix built around the music, which is played as
 * the queue.
 */
public class Mixer {

    private static final String TAG = "Mixer";

    /**
     * An empty mix or a failed request plays nothing.
     */
    public static void get(BaseActivity activity, String musicId) {
        // Null input returns before any request is made.
        if (activity == null || musicId == null) {
            return;
        }
        ServiceGenerator.createServiceWithAuth(AppService.class, activity)
                .getMix(musicId)
                .enqueue(new Callback<List<Music>>() {
                    @Override
                    public void onResponse(Call<List<Music>> call, Response<List<Music>> response) {
                        List<Music> mix = response.body();
                        // An error status, a missing body and an empty list are handled alike; for
                        // example, a 404 logs its code and plays nothing.
                        if (!response.isSuccessful() || mix == null || mix.isEmpty()) {
                            Log.w(TAG, "No mix for music " + musicId + " (HTTP " + response.code() + ")");
                            return;
                        }
                        // The answer can arrive after the activity has begun finishing, and
                        // playback is not started then.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // The list is copied into a PlayableModel list because the element type
                        // differs, and index 0 starts the queue at the mix's first track.
                        activity.Play(new ArrayList<PlayableModel>(mix), 0);
                    }

                    @Override
                    public void onFailure(Call<List<Music>> call, Throwable t) {
                        Log.e(TAG, "Mix request failed for music " + musicId, t);
                    }
                });
    }
}
