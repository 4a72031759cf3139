package com.beldetia.radio.mobile.app.radio_unisba.apiclient;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account.Accessibility;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account.Session;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.radio_unisba.signup.SignupFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Session (token, user id, app user id in the "auth" prefs), the cached current account and the
 * app's feature switches. A guest has no token.
 */
public class AuthenticationUtils {

    public static final String PREFS_AUTH = "auth";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_APP_USER_ID = "appUserId";

    private static final String BASE_SHARE_URL = "https://share.radio.example/";

    /**
     * Account of the current session, kept after the first fetch; cleared with the session.
     */
    private static Account currentAccount;
    /**
     * User id the cached account was fetched for.
     */
    private static String currentAccountUserId;

    /**
     * Static helpers only; no instances.
     */
    private AuthenticationUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // The application context gives the same prefs file to every caller and holds no activity.
        Context appContext = context.getApplicationContext();
        return (appContext != null ? appContext : context).getSharedPreferences(PREFS_AUTH, Context.MODE_PRIVATE);
    }

    public static String getLoggeInAppUserId(Context context) {
        // "" when no session is stored.
        return prefs(context).getString(KEY_APP_USER_ID, "");
    }

    public static String getLoggeInUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, "");
    }

    /**
     * The session token, or "" for a guest; never null.
     */
    public static String getToken(Context context) {
        String token = prefs(context).getString(KEY_TOKEN, "");
        return token == null ? "" : token;
    }

    public static boolean isGuest(Context context) {
        // A token of only spaces also counts as a guest.
        return getToken(context).trim().isEmpty();
    }

    /**
     * Stores a new session (for example the answer of register) and drops the cached account.
     */
    public static void saveSession(Context context, Session session) {
        // The cache is dropped first, so the next getCurrentAccount fetches the account for the
        // new user.
        currentAccount = null;
        currentAccountUserId = null;
        // apply writes to disk later, but reads through these prefs see the new values at once.
        prefs(context).edit()
                .putString(KEY_TOKEN, session.getToken() == null ? "" : session.getToken())
                .putString(KEY_USER_ID, session.getUserId() == null ? "" : session.getUserId())
                .putString(KEY_APP_USER_ID, session.getAppUserId() == null ? "" : session.getAppUserId())
                .apply();
    }

    /**
     * Back to guest: removes the session and the cached account.
     */
    public static void clearSession(Context context) {
        currentAccount = null;
        currentAccountUserId = null;
        prefs(context).edit()
                .remove(KEY_TOKEN)
                .remove(KEY_USER_ID)
                .remove(KEY_APP_USER_ID)
                .apply();
    }

    /**
     * The current account, asynchronously: a blank account for a guest, the cached one when it
     * belongs to this session, otherwise fetched. The account is cached before the callback runs.
     */
    public static void getCurrentAccount(Context context, Callback<Account> callback) {
        if (isGuest(context)) {
            Account guest = new Account();
            currentAccount = guest;
            // The blank guest account is cached too, so getCurrentAccount() returns it without
            // another fetch.
            currentAccountUserId = "";
            deliver(guest, callback);
            return;
        }
        String userId = getLoggeInUserId(context);
        // The cache counts only when it was fetched for the stored user id; after a change of user
        // it is fetched again.
        if (currentAccount != null && userId.equals(currentAccountUserId)) {
            deliver(currentAccount, callback);
            return;
        }
        fetchAccount(context, callback);
    }

    /**
     * The cached account, or a blank one when none has loaded yet; never null.
     */
    public static Account getCurrentAccount() {
        // The blank fallback is not cached; each call builds a new one.
        return currentAccount != null ? currentAccount : new Account();
    }

    /**
     * Fetches the session's account (GET accounts/{userId}) and caches a successful answer
     * before calling back.
     */
    public static void fetchAccount(Context context, Callback<Account> callback) {
        // A guest never reaches the network; the guest branch of getCurrentAccount answers
        // instead.
        if (isGuest(context)) {
            getCurrentAccount(context, callback);
            return;
        }
        // Captured now, so the cache is keyed by the user the request was made for, even if the
        // session changes before the answer.
        final String userId = getLoggeInUserId(context);
        ServiceGenerator.createServiceWithAuth(AccountsService.class, context)
                .getAccount(userId)
                .enqueue(new Callback<Account>() {
                    @Override
                    public void onResponse(Call<Account> call, Response<Account> response) {
                        // A failed or empty answer leaves the cache as it was; the callback still
                        // receives the raw response.
                        if (response.isSuccessful() && response.body() != null) {
                            currentAccount = response.body();
                            currentAccountUserId = userId;
                        }
                        if (callback != null) {
                            callback.onResponse(call, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<Account> call, Throwable t) {
                        if (callback != null) {
                            callback.onFailure(call, t);
                        }
                    }
                });
    }

    /**
     * Sends the logout request, then clears the session whatever the result, then calls back.
     */
    public static void logout(Activity activity, Callback<Void> callback) {
        // The session is cleared through the application context, so this does not depend on the
        // activity still being alive when the answer arrives.
        final Context appContext = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
        // The service is built while the session is still stored; the session is cleared only once
        // the answer or the failure arrives.
        ServiceGenerator.createServiceWithAuth(AccountsService.class, activity)
                .logout()
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        clearSession(appContext);
                        if (callback != null) {
                            callback.onResponse(call, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        clearSession(appContext);
                        if (callback != null) {
                            callback.onFailure(call, t);
                        }
                    }
                });
    }

    /**
     * Opens the sign-up screen.
     */
    public static void goLogin(Activity activity) {
        // From any other activity this does nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startFragment(new SignupFragment());
        }
    }

    public static boolean isPaymentEnable(Context context) {
        return context.getResources().getBoolean(R.bool.payment_enable);
    }

    public static boolean isReferralEnable(Context context) {
        return context.getResources().getBoolean(R.bool.referral_enable);
    }

    public static String getCurationOption(Activity activity) {
        return activity.getString(R.string.curation_option);
    }

    public static String getBaseShareUrl() {
        return BASE_SHARE_URL;
    }

    /**
     * What the current account may access, as the API sent it. Without a loaded account there is
     * no on-demand access.
     */
    public static Accessibility getAccessibility(Context context) {
        // A guest gets a new empty Accessibility, even though a blank guest account may be cached.
        if (currentAccount == null || isGuest(context) || currentAccount.getAccessibility() == null) {
            return new Accessibility();
        }
        return currentAccount.getAccessibility();
    }

    /**
     * Hands a ready account to the callback on the main thread, as a network answer would be.
     */
    private static void deliver(Account account, Callback<Account> callback) {
        if (callback == null) {
            return;
        }
        // No request was made, so there is no call to hand over.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(null, Response.success(account)));
    }
}
