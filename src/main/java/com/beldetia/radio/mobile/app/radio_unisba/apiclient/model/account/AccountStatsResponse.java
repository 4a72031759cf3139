package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.AccountStats;

/**
 * Answer of the account stats request.
 */
public class AccountStatsResponse {

    /**
     * This default is overwritten by a JSON null; the getter then supplies zero counts.
     */
    AccountStats accountStats = new AccountStats();

    public AccountStatsResponse() {
    }

    /**
     * Never null: absent stats read as zero counts.
     */
    public AccountStats getAccountStats() {
        if (accountStats == null) {
            accountStats = new AccountStats();
        }
        return accountStats;
    }
}
