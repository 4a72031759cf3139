package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gift attached to a referral reward. Empty-string defaults keep the getters non-null when a key
 * is absent.
 */
public class ReferralGift {

    public ReferralGift() {
    }

    @Expose
    @SerializedName("id")
    String id = "";
    @Expose
    @SerializedName("name")
    String name = "";
    @Expose
    @SerializedName("description")
    String description = "";
    @Expose
    @SerializedName("image")
    String image = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
