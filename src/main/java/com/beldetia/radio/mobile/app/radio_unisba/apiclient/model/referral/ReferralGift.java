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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
