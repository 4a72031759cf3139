/*
 * Fetches the startup popups for the logged-in user once the current account lookup succeeds,
 * keeps only those that should be shown, and presents them one dialog at a time. getStartupPopup
 * chains two async calls, and checkStartupPopup builds the filtered list and shows its first
 * entry. Each dialog's dismissal calls back into onDismiss, which advances the shared
 * showingPopupIndex until the list runs out.
 */
package com.beldetia.radio.mobile.app.radio_unisba.main;

import android.content.DialogInterface;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.startupPopup.StartupPopup;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.startupPopup.StartupPopupItem;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.radio_unisba.dialog.StartupDialog;
import com.beldetia.radio.mobile.app.radio_unisba.startupPopup.StartupPreference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class StartupPresenter implements DialogInterface.OnDismissListener {
    private static String TAG = "StartupPresenter";

    private MainActivity mainActivity;
    private ArrayList<StartupPopupItem> availableStartupPopup;
    /**
     * Index into availableStartupPopup of the dialog on screen; only showStartupDialog changes it.
     */
    private int showingPopupIndex = 0;

    StartupPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    void getStartupPopup() {
        AuthenticationUtils.getCurrentAccount(mainActivity, new BaseCallback<Account>() {
            @Override
            public void onSuccess(Call<Account> call, Response<Account> response) {
                // The popup request is nested in the account callback, so the account lookup has
                // succeeded before the list is requested and filtered.
                ServiceGenerator.createServiceWithAuth(AppService.class, mainActivity)
                        .getStartupPopup(AuthenticationUtils.getLoggeInAppUserId(mainActivity))
                        .enqueue(new BaseCallback<StartupPopup>() {
                            @Override
                            public void onSuccess(Call<StartupPopup> call, Response<StartupPopup> response) {
                                // With an empty body, no list is built and no dialog appears.
                                if (response.body() == null) {
                                    return;
                                }
                                checkStartupPopup(response.body());
                            }
                        });
            }
        });
    }

    private void checkStartupPopup(StartupPopup startupPopup) {
        // A new list on each fetch, and showStartupDialog(0) below resets the index, so the
        // sequence restarts from the first kept item.
        availableStartupPopup = new ArrayList<>();
        for (StartupPopupItem item : startupPopup.getDataList()) {

            if (isPopupShow(item)) {
                availableStartupPopup.add(item);
            }
        }

        showStartupDialog(0);
    }

    private boolean isPopupShow(StartupPopupItem item) {

        // Unknown types are dropped; a "phoneVerification" item survives only for a non-guest
        // account without a phone whose preference still allows it.
        switch (item.getType()) {
            case "banner":
                return StartupPreference.isShow(mainActivity, item.getId());
            case "phoneVerification":
                return isPhoneRequire() && StartupPreference.isShow(mainActivity, item.getId());
            default:
                return false;
        }
    }

    private boolean isPhoneRequire() {
        return AuthenticationUtils.getCurrentAccount().getPhone() == null && !AuthenticationUtils.isGuest(mainActivity.getApplicationContext());
    }

    private void showStartupDialog(int index) {
        showingPopupIndex = index;
        // Past the end the chain stops: with two kept items, dismissing index 1 requests index 2,
        // and 2 < 2 is false.
        if (showingPopupIndex < availableStartupPopup.size()) {
            // Without an activity view no dialog is shown, so no dismissal arrives and the
            // remaining popups are skipped.
            if (mainActivity == null || mainActivity.getView() == null) return;
            try {
                StartupDialog.newInstance(availableStartupPopup.get(showingPopupIndex), this).show(mainActivity.getSupportFragmentManager(), "Startup");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        showStartupDialog(showingPopupIndex + 1);
    }
}
