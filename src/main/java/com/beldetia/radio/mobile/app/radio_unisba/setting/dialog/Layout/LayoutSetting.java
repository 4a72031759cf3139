/*
 * Shows the dialog_layout_setting view as a framework dialog and closes it when btnClose is
 * tapped.
 */
package com.beldetia.radio.mobile.app.radio_unisba.setting.dialog.Layout;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * The layout dialog opened from the settings screen; a framework DialogFragment, shown through
 * the activity's framework fragment manager.
 */
public class LayoutSetting extends DialogFragment {

    public static LayoutSetting newInstance(BaseActivity activity) {
        LayoutSetting dialog = new LayoutSetting();
        // An empty Bundle is set as the arguments; the activity parameter is not kept.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_setting, container, false);
        // dismiss closes the dialog; nothing is saved or changed here.
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
