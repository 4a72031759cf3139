package com.beldetia.radio.mobile.app.radio_unisba.apiclient;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that hands over only the body. A non-2xx answer, an empty body or a failed request
 * goes to onError with a short message.
 */
public abstract class ResponseHelper<T> implements Callback<T> {

    private static final String TAG = "ResponseHelper";

    public abstract void onSuccess(T body);

    /**
     * Logs the message; overriders may call super.
     */
    public void onError(String message) {
        Log.w(TAG, "Request failed: " + message);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx answer with no body, such as 204, also goes to onError as "HTTP 204".
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            onError("HTTP " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Some throwables carry no message; toString at least gives the class name.
        onError(t.getMessage() != null ? t.getMessage() : t.toString());
    }
}
