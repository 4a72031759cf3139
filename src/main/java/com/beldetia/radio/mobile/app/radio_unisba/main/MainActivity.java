package com.beldetia.radio.mobile.app.radio_unisba.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.navigationDrawer.DrawerMenuPresenter;
import com.google.android.material.navigation.NavigationView;

/**
 * The launcher screen: toolbar, content container and the navigation drawer, which follows the
 * session (guest or logged in) as it changes.
 */
public class MainActivity extends BaseActivity {

    /**
     * These must name the same preferences file and key that the session is written under, or the
     * drawer never resets.
     */
    private static final String AUTH_PREFS = "auth";
    private static final String SESSION_TOKEN_KEY = "token";

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerMenuPresenter drawerMenuPresenter;
    private SharedPreferences authPreferences;
    private View rootView;

    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly. Log in and log
     * out write the whole session in one edit, so the token change alone resets the drawer (a null
     * key means the preferences were cleared).
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener sessionListener = (preferences, key) -> {
        if (drawerMenuPresenter != null && (key == null || SESSION_TOKEN_KEY.equals(key))) {
            drawerMenuPresenter.resetDrawerIfNeeded();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept so getView can report null once the activity is destroyed.
        rootView = findViewById(R.id.drawer_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        // Called here and again in onPostCreate, after any saved state is restored, so the toolbar
        // icon matches whether the drawer is open.
        drawerToggle.syncState();

        NavigationView navView = findViewById(R.id.nav_view);
        drawerMenuPresenter = new DrawerMenuPresenter(navView, this);

        authPreferences = getSharedPreferences(AUTH_PREFS, Context.MODE_PRIVATE);
        // Registered only after the presenter exists. It is removed in onDestroy, so each onCreate
        // pairs with one unregister.
        authPreferences.registerOnSharedPreferenceChangeListener(sessionListener);

        new StartupPresenter(this).getStartupPopup();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Second sync after restore. The drawer's open state is only known by now.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle refreshes its icon for the new configuration. Without this call it can show
        // the previous configuration's state.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so popups that would show while the activity is torn down are skipped.
        rootView = null;
        if (authPreferences != null) {
            // Without this, later session changes would call into a destroyed activity's
            // presenter.
            authPreferences.unregisterOnSharedPreferenceChangeListener(sessionListener);
        }
        super.onDestroy();
    }

    /**
     * An open drawer is closed first; otherwise back goes to the previous screen.
     */
    @Override
    public void onBackPressed() {
        // Back only closes an open start drawer. The screen stays put until the next press.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void closeDrawer() {
        // Closing an already closed drawer is harmless, so callers need not check first.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * The root view of the layout, or null once the activity is destroyed.
     */
    public View getView() {
        return rootView;
    }
}
