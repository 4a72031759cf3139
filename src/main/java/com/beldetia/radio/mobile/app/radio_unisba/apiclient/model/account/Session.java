package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account;

/**
 * A login session as the API returns it on register: the token for the Authorization header and
 * the ids of the user and of its app user.
 */
public class Session {

    /**
     * Each field stays null when the answer omits it; nothing here checks them.
     */
    String token;
    String userId;
    String appUserId;

    public Session() {
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppUserId() {
        return appUserId;
    }
}
