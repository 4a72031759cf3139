package com.beldetia.radio.mobile.app.radio_unisba.apiclient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback split into a 2xx branch and one error branch for everything else, including network
 * failures.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    /**
     * Non-2xx answer or failed request; does nothing unless overridden.
     */
    public void onError() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful means a 2xx code; 3xx, 4xx and 5xx answers all go to onError.
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onError();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The Throwable is dropped, so onError cannot tell a network failure from an HTTP error.
        onError();
    }
}
