/*
 * View holder for the placeholder row shown while the next page loads; it inflates the loading
 * layout and keeps the base onBind, which does nothing.
 */
package com.beldetia.radio.mobile.app.radio_unisba.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.R;

public class ActivitiesLoadingHolder extends BaseActivitiesHolder {

    public ActivitiesLoadingHolder(View itemView) {
        super(itemView);
    }

    public ActivitiesLoadingHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
    }
}
