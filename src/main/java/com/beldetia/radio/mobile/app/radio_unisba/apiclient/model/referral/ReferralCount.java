/*
 * Holds a single count that Gson reads from the JSON "count" field. It stays 0 when the field is
 * absent.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralCount {

    @Expose
    @SerializedName("count")
    int count = 0;

    ReferralCount() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
