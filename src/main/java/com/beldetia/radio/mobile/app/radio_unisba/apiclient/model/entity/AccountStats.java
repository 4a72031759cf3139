package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

/**
 * Follower and following counts of an account; absent counts read as 0.
 */
public class AccountStats {

    /**
     * Boxed so a JSON null can land here; the getters turn it into 0.
     */
    Integer followers = 0;
    Integer followings = 0;

    public AccountStats() {
    }

    public Integer getFollowers() {
        return followers == null ? Integer.valueOf(0) : followers;
    }

    public Integer getFollowings() {
        return followings == null ? Integer.valueOf(0) : followings;
    }
}
