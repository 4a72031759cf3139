/*
 * Common view holder type for the activity list, so the adapter can hold both entry rows and
 * loading rows. onBind does nothing by default, so holders with nothing to bind need not override
 * it.
 */
package com.beldetia.radio.mobile.app.radio_unisba.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics.UserActivitiesData;

public abstract class BaseActivitiesHolder extends RecyclerView.ViewHolder {

    public BaseActivitiesHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onBind(UserActivitiesData item, int position, BaseActivity activity) {
    }
}
