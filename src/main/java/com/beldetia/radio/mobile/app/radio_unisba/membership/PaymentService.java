package com.beldetia.radio.mobile.app.radio_unisba.membership;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * This is a Retrofit interface. The relative path "key" resolves against the base URL of the
 * instance that creates it.
 */
public interface PaymentService {
    /**
     * Key for the payment page of the user the Authorization header names.
     */
    @GET("key")
    Call<KeyModel> getKey();
}
