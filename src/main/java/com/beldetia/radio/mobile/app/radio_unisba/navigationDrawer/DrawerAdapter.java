/*
 * Builds the navigation drawer's list of menu entries and binds each one to a DrawerHolder row.
 * The entries are created once, in the constructor, from feature checks on the activity, so a
 * later change to those checks only shows up in a newly built adapter. Each entry carries its own
 * click action, which the holder runs when the row is tapped. Most actions open a fragment or
 * activity through the shared BaseActivity. updateBadge depends on Notifications always being the
 * first entry.
 */
package com.beldetia.radio.mobile.app.radio_unisba.navigationDrawer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.CustomProject;
import com.beldetia.radio.mobile.app.radio_unisba.ListAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.WebView.payment.ActivityWebViewPayment;
import com.beldetia.radio.mobile.app.radio_unisba.activities.ActivitiesFragment;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.directMessage.ChatRoomFragment;
import com.beldetia.radio.mobile.app.radio_unisba.main.PreferenceActivity;
import com.beldetia.radio.mobile.app.radio_unisba.notification.NotificationFragment;
import com.beldetia.radio.mobile.app.radio_unisba.referral.ReferralFragment;
import com.beldetia.radio.mobile.app.radio_unisba.termsPolicies.TermsPoliciesFragment;
import com.beldetia.radio.mobile.app.radio_unisba.themes.ThemesFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawerAdapter extends ListAdapter<DrawerMenuModel, DrawerHolder> {

    private BaseActivity baseActivity;
    /**
     * Created anew on each Log Out tap and dismissed by the logout callback; it is a field so the
     * anonymous callback can reach it.
     */
    ProgressDialog progressDialog;

    DrawerAdapter(BaseActivity baseActivity){
        this.baseActivity = baseActivity;
        insertMenu();
    }

    @Override
    public DrawerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawerHolder(parent);
    }

    @Override
    public void onBindViewHolder(DrawerHolder holder, int position) {
        // Passes the activity along with the entry; the holder attaches the entry's click action
        // to the row.
        holder.onBindViewHolder(get(position), baseActivity);
    }

    /**
     * Writes the count into position 0, the Notifications entry, and redraws only that row. A
     * count of 0 makes the holder hide the badge.
     */
    void updateBadge(int count){
        get(0).setBadgeCount(count);
        notifyItemChanged(0);
    }

    private void insertMenu(){
        // Added first and unconditionally, so it always sits at index 0 for updateBadge. Any entry
        // inserted before it would receive the notification count instead.
        add(new DrawerMenuModel(R.drawable.ic_notification, "Notifications", 0 , true , () -> {
            baseActivity.startFragment(new NotificationFragment());
        }));

        add(new DrawerMenuModel(R.drawable.ic_live_chat, "Messages", () ->
                baseActivity.startFragment(ChatRoomFragment.newInstance())
        ));

        add(new DrawerMenuModel(R.drawable.ic_activities, "Activities", () ->
                    baseActivity.startFragment(new ActivitiesFragment())
        ));

        // Membership, Referral and Themes appear only when their checks pass at construction time,
        // so the positions of the entries after them shift with these flags.
        if (AuthenticationUtils.isPaymentEnable(baseActivity)){
            add(new DrawerMenuModel(R.drawable.ic_membership, "Membership", () -> {
                Intent intent = new Intent(baseActivity , ActivityWebViewPayment.class);
                baseActivity.startActivity(intent);
            }));
        }


        // Closes the drawer before leaving for another activity, and tags the intent with "from" =
        // "main" for the receiving screen.
        add(new DrawerMenuModel(R.drawable.preference, "Preference", () -> {
            baseActivity.closeDrawer();
            Intent intent = new Intent(baseActivity,PreferenceActivity.class);
            intent.putExtra("from","main");
            baseActivity.startActivity(intent);
        }));

        // Has Referral Program feature
        if (AuthenticationUtils.isReferralEnable(baseActivity)){
            add(new DrawerMenuModel(R.drawable.ic_referral, "Referral", () ->
                    baseActivity.startFragment(new ReferralFragment())
            ));
        }
        if (CustomProject.isMenuThemes){
            add(new DrawerMenuModel(R.drawable.ic_theme, "Themes", () ->
                    baseActivity.startFragment(new ThemesFragment())
            ));
        }

        add(new DrawerMenuModel(R.drawable.ic_legal, "Terms and Policies", () ->
                baseActivity.startFragment(new TermsPoliciesFragment())
        ));

        add(new DrawerMenuModel(R.drawable.ic_logout, "Log Out", () -> {
            // Shows a spinner that the user cannot cancel, stops playback through the media
            // controller, then asks AuthenticationUtils to log out. The spinner is dismissed on
            // both response and failure, so it goes away once the call ends either way.
            progressDialog = new ProgressDialog(baseActivity, R.style.transparentProgesDialog);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            baseActivity.getMediaControllerCompat().getTransportControls().stop();
            AuthenticationUtils.logout(baseActivity, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        }));
    }

    /**
     * Single-method callback, so menu actions can be written as lambdas.
     */
    public interface OnMenuClick{
        void onClick();
    }

}
