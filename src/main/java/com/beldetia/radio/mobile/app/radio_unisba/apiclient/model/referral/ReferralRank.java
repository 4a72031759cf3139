/*
 * Holds one leaderboard entry as Gson maps it from JSON: a code id, its count, the time of the
 * last insert, its ranking position, and the owning account both as an id and as a nested Account.
 * No field has an initializer, so missing strings, dates and objects come back null and missing
 * numbers come back 0.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Account;

import java.util.Date;

public class ReferralRank {

    public ReferralRank() {
    }

    @Expose
    @SerializedName("codeId")
    String codeId;
    @Expose
    @SerializedName("count")
    int count;
    @Expose
    @SerializedName("lastInsert")
    Date lastInsert;
    /**
     * An entry with no ranking field reads as 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("ranking")
    int ranking;
    @Expose
    @SerializedName("accountId")
    String accountId;
    @Expose
    @SerializedName("account")
    Account account;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getLastInsert() {
        return lastInsert;
    }

    public void setLastInsert(Date lastInsert) {
        this.lastInsert = lastInsert;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
