/*
 * Drives the navigation drawer by switching between a guest panel with a sign-up button and a
 * logged-in panel with a profile header and the DrawerAdapter menu. The constructor and
 * resetDrawerIfNeeded both pick the panel from AuthenticationUtils.isGuest. Only the logged-in
 * path creates the adapter and fills the header. The header is filled by two independent network
 * requests, for account details and for follower stats. These may complete in any order, and each
 * updates only its own views.
 */
package com.beldetia.radio.mobile.app.radio_unisba.navigationDrawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.CustomProject;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.UrlUtil;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account.AccountStatsResponse;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.AccountStats;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.radio_unisba.setting.SettingFragment;
import com.beldetia.radio.mobile.app.radio_unisba.userprofile.fragments.UserProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawerMenuPresenter {
    private NavigationView navView;
    private BaseActivity baseActivity;
    private ImageView btnUserSetting, imgProfile , imgCover;
    private TextView tvName , tvUsername , tvFollower , tvFollowing;
    private View dot;
    /**
     * Null while the drawer has only been shown in guest mode. It is created on the first
     * logged-in setup and reused after that.
     */
    private DrawerAdapter adapter;

    public DrawerMenuPresenter(NavigationView navView, BaseActivity baseActivity){
        this.navView = navView;
        this.baseActivity = baseActivity;

        // The version text is set whatever the login state.
        initBetaText();
        if (AuthenticationUtils.isGuest(baseActivity)){
            guestMode();
        } else {
            adapter = new DrawerAdapter(baseActivity);
            loginMode();
            initHeader();
            initMenu();
        }
    }

    /**
     * Call this after the login state may have changed. A user who started as a guest gets the
     * adapter here on first login. An existing adapter is reused, so its menu entries keep the
     * feature checks that were read when it was built. The header is fetched again on every
     * logged-in call.
     */
    public void resetDrawerIfNeeded() {
        if (AuthenticationUtils.isGuest(baseActivity)){
            guestMode();
        } else {
            loginMode();

            if (adapter == null)
                adapter = new DrawerAdapter(baseActivity);

            initHeader();
            initMenu();
        }
    }

    public void updateBadge(int count){
        // In guest mode no adapter exists, so the count is dropped rather than stored.
        if (adapter != null){
            adapter.updateBadge(count);
        }
    }

    private void guestMode(){
        //Init guest container
        View guestContainer = navView.findViewById(R.id.guestContainer);
        View navContainer = navView.findViewById(R.id.navContainer);
        View btnSignUp = navView.findViewById(R.id.btnSignUp);

        navContainer.setVisibility(View.GONE);
        guestContainer.setVisibility(View.VISIBLE);

        btnSignUp.setOnClickListener(view -> {
            baseActivity.closeDrawer();
            AuthenticationUtils.goLogin(baseActivity);
        });

    }

    private void loginMode(){
        //Init guest container
        View guestContainer = navView.findViewById(R.id.guestContainer);
        View navContainer = navView.findViewById(R.id.navContainer);

        navContainer.setVisibility(View.VISIBLE);
        guestContainer.setVisibility(View.GONE);
    }

    /**
     * Returns the application context rather than the activity; it is what the string lookups and
     * network helpers below receive.
     */
    private Context getContext(){
        return navView.getContext().getApplicationContext();
    }

    private void initBetaText() {
        ((TextView)navView.findViewById(R.id.tvBeta)).setText(getContext().getString(R.string.beta , getContext().getString(R.string.app_version_name)));
    }

    /**
     * Sets a vertical LinearLayoutManager and attaches the adapter. This runs again on each reset
     * and replaces both.
     */
    private void initMenu() {
        RecyclerView rvMenu = navView.findViewById(R.id.rvDrawer);
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMenu.setAdapter(adapter);
    }

    private void initHeader() {
        //Init header views
        tvName = navView.findViewById(R.id.tvName);
        tvUsername = navView.findViewById(R.id.tvUsername);
        tvFollower = navView.findViewById(R.id.tvFollower);
        tvFollowing = navView.findViewById(R.id.tvFollowing);
        dot = navView.findViewById(R.id.dot);

        imgCover = navView.findViewById(R.id.imgCover);
        imgProfile = navView.findViewById(R.id.imgProfile);
        btnUserSetting = navView.findViewById(R.id.btnUserSetting);
        btnUserSetting.setOnClickListener(view ->
                baseActivity.startFragment(SettingFragment.newInstance())
        );
        imgCover.setOnClickListener(view -> {
            baseActivity.startFragment(UserProfileFragment.newInstance(AuthenticationUtils.getLoggeInUserId(getContext())));
        });

        // INVISIBLE rather than GONE keeps the header the same size when following is turned off.
        if(CustomProject.withFollowFeature){
            tvFollower.setVisibility(View.VISIBLE);
            tvFollowing.setVisibility(View.VISIBLE);
            dot.setVisibility(View.VISIBLE);
        }
        else{
            tvFollower.setVisibility(View.INVISIBLE);
            tvFollowing.setVisibility(View.INVISIBLE);
            dot.setVisibility(View.INVISIBLE);
        }

        // apiCall
        AuthenticationUtils.fetchAccount(getContext() , new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                if (response.isSuccessful() && response.body()  != null && imgProfile != null){
                    final Account account = response.body();

                    tvName.setText(String.format("%s %s" , account.getFirstName() , account.getLastName()));
                    tvUsername.setText(String.format("@%s",account.getUsername()));

                    String url = account.getImages().getImage150();
                    String urlCover = account.getWideCoverImageMedium();
                    if (UrlUtil.verifyUrl(url))
                        Glide.with(imgProfile).load(url).into(imgProfile);
                    if(UrlUtil.verifyUrl(urlCover))
                        Glide.with(imgCover).load(urlCover).into(imgCover);
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
            }
        });

        // Stats are requested with authentication for the logged-in user id. When onSuccess gets a
        // successful response, the counts become text such as "12 Followers" and "3 Followings".
        // These are written even when the follow feature hides the views.
        AccountsService accountsService = ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext());
        Call<AccountStatsResponse> call = accountsService.getAccountStats(AuthenticationUtils.getLoggeInUserId(getContext()));
        call.enqueue(new BaseCallback<AccountStatsResponse>() {
            @Override
            public void onSuccess(Call<AccountStatsResponse> call, Response<AccountStatsResponse> response) {
                if(response.isSuccessful()){
                    final AccountStats accountStats = response.body().getAccountStats();

                    tvFollower.setText(String.format("%s Followers", accountStats.getFollowers().toString()));
                    tvFollowing.setText(String.format("%s Followings", accountStats.getFollowings().toString()));
                }
            }
        });
    }

    /**
     * Does nothing without a navigation view. Otherwise it reruns the full header setup, including
     * both network requests.
     */
    public void updateHeader(){
        if(navView == null)
                return;
        initHeader();
    }

}
