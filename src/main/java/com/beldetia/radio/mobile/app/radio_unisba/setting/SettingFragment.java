/*
 * Builds the settings screen: it inflates the layout, sets two switches from values read through
 * SettingUtil, and writes each toggle back through SettingUtil. It also requests the current
 * account and, once it arrives, shows the account's small cover image and a "logged in as" line.
 * Tapping the setting row opens a LayoutSetting dialog. All views are looked up before the
 * listeners and the account request are set up, so the callback and handlers always have their
 * fields bound.
 */
package com.beldetia.radio.mobile.app.radio_unisba.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.radio_unisba.BaseFragment;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.radio_unisba.setting.dialog.Layout.LayoutSetting;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener, so every registered view's tap is routed through
 * onClick.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

    ImageView imgProfile;
    TextView textLoginAs;
    Switch swthFreePopup;
    Switch swthAutoPlay;
    View layoutSetting;
    NestedScrollView scrSetting;

    /**
     * The argument Bundle is empty, so there is nothing to restore from arguments.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        imgProfile = view.findViewById(R.id.img_profile);
        textLoginAs = view.findViewById(R.id.text_login_as);
        layoutSetting = view.findViewById(R.id.setting_layout);
        swthFreePopup = view.findViewById(R.id.switch_free_popup);
        scrSetting = view.findViewById(R.id.scroll_setting);
        swthAutoPlay = view.findViewById(R.id.switch_auto_play);
        // Both switches are set before their change listeners are attached, so loading the stored
        // values does not trigger a write back through SettingUtil.
        swthFreePopup.setChecked(SettingUtil.getNotifPlayer(getContext()));
        swthAutoPlay.setChecked(SettingUtil.getAutoPlayOpen(getContext()));
        layoutSetting.setOnClickListener(this);
        // The request is made on each onCreateView, so a recreated view fetches the account again
        // instead of reusing an earlier result.
        AuthenticationUtils.getCurrentAccount(getContext(), new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                Account account = response.body();
                // Error responses carry no body, and a fragment left before the answer has no
                // context to show it in.
                if (account == null || getContext() == null) {
                    return;
                }

                // Glide is bound to the fragment's context, so this runs on the callback thread
                // while the fragment is attached; imgProfile was assigned before the request started.
                Glide.with(getContext())
                        .load(account.getCoverImageSmall())
                        .apply(new RequestOptions().centerCrop())
                        .into(imgProfile);

                // The string resource and the username are joined with one space, so a prefix
                // "Logged in as" and the username "ana" give "Logged in as ana".
                textLoginAs.setText(getBaseActivity().getResources().getString(R.string.setting_text_loggin_as) + " " + account.getUsername());
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {

            }
        });
        swthFreePopup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each toggle is saved at once, with no confirm step.
            SettingUtil.setNotifPlayer(getContext(), isChecked);
            }
        });
        swthAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingUtil.setAutoPlayOpen(getContext(), isChecked);
            }
        });

        return view;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // The title is resolved with the caller's context, so it works even when the fragment is
        // not attached.
        return context.getString(R.string.fragment_setting_title);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int index) {

    }

    @Override
    public void onClick(View v) {
        // Only setting_layout is registered with this listener. The dialog uses the activity's
        // framework FragmentManager and the tag "Layout".
        if(v.getId()==R.id.setting_layout) {
            LayoutSetting.newInstance(getBaseActivity()).show(getBaseActivity().getFragmentManager(), "Layout");
        }
    }
}
