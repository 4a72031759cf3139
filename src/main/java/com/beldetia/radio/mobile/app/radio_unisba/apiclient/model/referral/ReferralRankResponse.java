/*
 * Wraps a list of ranking entries and the caller's own rank, both read by Gson from one response.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReferralRankResponse {

    @Expose
    @SerializedName("ranking")
    List<ReferralRank> ranking;
    @Expose
    @SerializedName("yourRank")
    int yourRank = 0;

    public ReferralRankResponse() {
    }

    public List<ReferralRank> getRanking() {
        // A missing or null list is returned as a new empty ArrayList, so callers can iterate
        // without a null check. Adding to that empty list does not store it in the response.
        return ranking == null ? new ArrayList<>() : ranking;
    }

    public void setRanking(List<ReferralRank> ranking) {
        this.ranking = ranking;
    }

    public int getYourRank() {
        return yourRank;
    }

    public void setYourRank(int yourRank) {
        this.yourRank = yourRank;
    }
}
