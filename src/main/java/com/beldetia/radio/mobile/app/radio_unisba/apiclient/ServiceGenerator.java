package com.beldetia.radio.mobile.app.radio_unisba.apiclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.CurationService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services. Base URLs are settings (prefs file "settings", defaults from string
 * resources); callbacks run on the main thread.
 */
public class ServiceGenerator {

    public static final String PREFS_SETTINGS = "settings";
    public static final String KEY_API_BASE_URL = "api_base_url";
    public static final String KEY_ANALYTICS_BASE_URL = "analytics_base_url";
    public static final String KEY_PAYMENT_BASE_URL = "payment_base_url";

    private static Gson gson;
    private static OkHttpClient baseClient;

    private ServiceGenerator() {
    }

    /**
     * The app's Gson: content items typed ModelWithAction are read as the subclass their
     * "contentType" names.
     */
    public static synchronized Gson gson() {
        // Synchronized and built lazily, so every service shares one Gson with the content-type
        // adapter.
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(ModelWithAction.class, new ModelContract.ModelWithActionDeserializer())
                    .create();
        }
        return gson;
    }

    /**
     * Service on the API base URL; every request carries "Authorization: <token>" unless the
     * user is a guest. The token is read per request, so a later login or logout applies.
     */
    public static <S> S createServiceWithAuth(Class<S> serviceClass, Context context) {
        // Each call builds a new Retrofit and client; the clients share the base client's pool and
        // dispatcher.
        return build(getApiBaseUrl(context), authClient(context)).create(serviceClass);
    }

    /**
     * Service on the analytics base URL, with the same token header.
     */
    public static <S> S createServiceAnalytics(Class<S> serviceClass, Context context) {
        return build(getAnalyticsBaseUrl(context), authClient(context)).create(serviceClass);
    }

    public static CurationService createCurationService(Context context) {
        return createServiceWithAuth(CurationService.class, context);
    }

    public static String getApiBaseUrl(Context context) {
        return readUrl(context, KEY_API_BASE_URL, R.string.api_base_url);
    }

    public static String getAnalyticsBaseUrl(Context context) {
        return readUrl(context, KEY_ANALYTICS_BASE_URL, R.string.analytics_base_url);
    }

    public static String getPaymentBaseUrl(Context context) {
        return readUrl(context, KEY_PAYMENT_BASE_URL, R.string.payment_base_url);
    }

    private static String readUrl(Context context, String key, int defaultRes) {
        Context appContext = appContext(context);
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_SETTINGS, Context.MODE_PRIVATE);
        String url = prefs.getString(key, null);
        // A stored value that is blank or only spaces falls back to the resource default.
        if (url == null || url.trim().isEmpty()) {
            url = appContext.getString(defaultRes);
        }
        url = url.trim();
        // Retrofit resolves relative paths only against a base URL that ends with a slash.
        return url.endsWith("/") ? url : url + "/";
    }

    private static Context appContext(Context context) {
        // The interceptor keeps this context, so the application context is used rather than an
        // Activity; the given context is used when it is null.
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }

    private static synchronized OkHttpClient baseClient() {
        if (baseClient == null) {
            baseClient = new OkHttpClient.Builder().build();
        }
        return baseClient;
    }

    private static OkHttpClient authClient(Context context) {
        final Context appContext = appContext(context);
        // newBuilder shares the connection pool and dispatcher of the base client.
        return baseClient().newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = AuthenticationUtils.getToken(appContext);
            // An empty token means a guest, and the request goes out unchanged.
            if (token.isEmpty()) {
                return chain.proceed(request);
            }
            // header replaces any Authorization value the request already had.
            return chain.proceed(request.newBuilder().header("Authorization", token).build());
        }).build();
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        // Retrofit posts callbacks through this handler, so ResponseHelper and the adapters run on
        // the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .build();
    }
}
