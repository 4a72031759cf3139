/*
 * Describes one reward record that Gson maps from JSON: its status, creation and update times,
 * code and rule ids, a claim URL and a nested gift. Every field except id starts with a non-null
 * default, so a response that omits those fields still yields usable values. A missing id stays
 * null.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReferralMyReward {

    public ReferralMyReward() {
    }

    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("status")
    String status = "";
    /**
     * The default is the moment this object was constructed, not a server value, so a missing
     * createAt reads as the parse time; updateAt behaves the same way.
     */
    @Expose
    @SerializedName("createAt")
    Date createAt = new Date();
    @Expose
    @SerializedName("updateAt")
    Date updateAt = new Date();
    @Expose
    @SerializedName("codeId")
    String codeId = "";
    @Expose
    @SerializedName("ruleId")
    String ruleId = "";
    @Expose
    @SerializedName("claimUrl")
    String claimUrl = "";
    /**
     * Starts as an empty gift, so getGift() is non-null when the JSON has no gift object, unless a
     * caller later sets it to null.
     */
    @Expose
    @SerializedName("gift")
    ReferralGift gift = new ReferralGift();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getClaimUrl() {
        return claimUrl;
    }

    public void setClaimUrl(String claimUrl) {
        this.claimUrl = claimUrl;
    }

    public ReferralGift getGift() {
        return gift;
    }

    public void setGift(ReferralGift gift) {
        this.gift = gift;
    }
}
