/*
 * Tests the navigation drawer: its guest and signed-in headers, sign-up from the drawer, header
 * links to settings and the user's own profile, the menu entries and badge, which entries depend
 * on feature switches, and logging out, including stopping playback. Helpers open the drawer
 * without animation, run its closing slide frame by frame, and find rows by their label. Static
 * CustomProject switches changed in a test are restored in finally blocks, since they outlive the
 * test.
 */
package com.beldetia.radio.mobile.app.radio_unisba.navigationDrawer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.Process;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.*;
import com.beldetia.radio.mobile.app.radio_unisba.WebView.payment.ActivityWebViewPayment;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.radio_unisba.main.MainActivity;
import com.beldetia.radio.mobile.app.radio_unisba.main.PreferenceActivity;
import com.beldetia.radio.mobile.app.radio_unisba.setting.SettingFragment;
import com.beldetia.radio.mobile.app.radio_unisba.signup.SignupFragment;
import com.beldetia.radio.mobile.app.radio_unisba.userprofile.fragments.UserProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTransportControls;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/**
 * The tall screen gives the drawer list room to lay out its rows, and row() only finds rows that
 * are laid out as children.
 */
@Config(qualifiers = "h900dp")
public class DrawerTest extends AppTestBase {

    /** Payment and referral switched off in its resources. */
    public static class NoExtrasActivity extends MainActivity {
        /**
         * Created once and reused, so every call returns the same wrapper.
         */
        private Resources res;

        @Override
        public Resources getResources() {
            Resources r = super.getResources();
            if (res == null) res = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                @Override
                public boolean getBoolean(int id) {
                    // The payment and referral switches read as false whatever the resource says;
                    // every other id uses the real value.
                    return id != R.bool.payment_enable && id != R.bool.referral_enable && super.getBoolean(id);
                }
            };
            return res;
        }
    }

    private static DrawerLayout openDrawer(MainActivity a) {
        // Lays out once so the drawer view exists, and again after opening so its rows are
        // measured and placed.
        layout(a);
        DrawerLayout d = a.findViewById(R.id.drawer_layout);
        d.openDrawer(GravityCompat.START, false);
        layout(a);
        return d;
    }

    /** Runs the closing slide (a frame each 50 ms) and tells whether the drawer ended closed. */
    private static boolean closed(DrawerLayout d) {
        // Twenty 50 ms frames give the slide one second; computeScroll advances the drag animation
        // on each frame.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            d.computeScroll();
        }
        return !d.isDrawerOpen(GravityCompat.START);
    }

    private static View row(MainActivity a, String name) {
        layout(a);
        RecyclerView rv = a.findViewById(R.id.rvDrawer);
        // A label that is not shown gives index -1, and getChildAt returns null for it.
        return rv.getChildAt(rowTexts(rv, R.id.tvName).indexOf(name));
    }

    /**
     * Returns the visibility constant of the child with that id, not the fragment returned by the
     * inherited shown(activity).
     */
    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void guestSignsUpFromTheDrawer() {
        MainActivity a = launch();
        View nav = a.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, shown(nav, R.id.guestContainer));
        assertEquals(View.GONE, shown(nav, R.id.navContainer));

        DrawerLayout drawer = openDrawer(a);
        nav.findViewById(R.id.btnSignUp).performClick();
        idle();
        // The sign-up button must close the drawer as well as open the form.
        assertTrue(closed(drawer));
        View form = shown(a).getView();
        assertTrue(shown(a) instanceof SignupFragment);
        String[] values = {"Nia Sari", "nia", "nia@mail.example", "secret"};
        int[] ids = {R.id.etName, R.id.etUsername, R.id.etEmail, R.id.etPassword};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.btnSignUp).performClick();

        // The header shows the name only after the sign-up request returns, so the test waits for
        // it.
        assertTrue(waitFor(() -> "Nia Sari".equals(text(nav, R.id.tvName))));
        assertEquals(View.VISIBLE, shown(nav, R.id.navContainer));
        assertEquals(View.GONE, shown(nav, R.id.guestContainer));
        // After sign-up succeeds, the form is removed and no fragment is left showing.
        assertNull(shown(a));
        String token = context.getSharedPreferences("auth", 0).getString("token", "");
        // The stored token must map, on the fake server, to the stored user id.
        assertEquals(context.getSharedPreferences("auth", 0).getString("userId", ""), api.accountOfToken(token));
    }

    @Test
    public void headerOpensSettingsAndOwnProfile() {
        String id = logIn("Rina", "Putri", "rina", "0800");
        // Sets an avatar URL on the fake server and a cover value that is not a URL.
        api.addAccount(json("{'id':'" + id + "','firstName':'Rina','lastName':'Putri','username':'rina',"
                + "'images':{'image150':'" + api.baseUrl() + "img/rina.png'},'wideCoverImageMedium':'no url'}"), "token-rina", "app-rina");
        // This switch is static, so it is restored in the finally block whatever the outcome.
        CustomProject.withFollowFeature = false;
        try {
            MainActivity a = launch();
            View nav = a.findViewById(R.id.nav_view);
            assertEquals("Beta 1.0.0", text(nav, R.id.tvBeta));
            // With the follow feature off, the counts and their separator are INVISIBLE rather
            // than GONE, so they keep their space.
            for (int v : new int[]{R.id.tvFollower, R.id.dot, R.id.tvFollowing}) assertEquals(View.INVISIBLE, shown(nav, v));
            // The avatar loads asynchronously, so the test waits for its request before checking
            // that the cover has a drawable.
            assertTrue(waitFor(() -> api.requests().contains("GET /img/rina.png")));
            assertNotNull(((ImageView) nav.findViewById(R.id.imgCover)).getDrawable());

            nav.findViewById(R.id.btnUserSetting).performClick();
            idle();
            assertTrue(shown(a) instanceof SettingFragment);
            assertEquals("Settings", a.getTitle().toString());
            nav.findViewById(R.id.imgCover).performClick();
            idle();
            assertTrue(shown(a) instanceof UserProfileFragment);
            assertEquals("Profile", a.getTitle().toString());
            assertTrue(waitFor(() -> "@rina".equals(text(shown(a).getView(), R.id.tvUsername))));
            assertEquals("Rina Putri", text(shown(a).getView(), R.id.tvName));
        } finally {
            CustomProject.withFollowFeature = true;
        }
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        logIn("Rina", "Putri", "rina", "0800");
        MainActivity a = launch();
        DrawerLayout drawer = openDrawer(a);
        // The drawer is not reopened between clicks; row() still finds the rows because they stay
        // laid out.
        for (String name : Arrays.asList("Notifications", "Messages", "Activities", "Referral", "Themes", "Terms and Policies")) {
            row(a, name).performClick();
            idle();
            assertEquals(name, a.getTitle().toString());
            assertEquals(name, ((BaseFragment) shown(a)).getFragmentTitle(a));
        }
        row(a, "Membership").performClick();
        // Membership starts the payment activity instead of opening a fragment.
        assertEquals(ActivityWebViewPayment.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        drawer.openDrawer(GravityCompat.START, false);
        row(a, "Preference").performClick();
        Intent pref = shadowOf(a).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName(), pref.getComponent().getClassName());
        // The preference screen is told it was opened from "main".
        assertEquals("main", pref.getStringExtra("from"));
        assertTrue(closed(drawer));

        DrawerAdapter adapter = (DrawerAdapter) ((RecyclerView) a.findViewById(R.id.rvDrawer)).getAdapter();
        // A count of 3 shows as text; a count of 0 hides both the badge text and its background.
        adapter.updateBadge(3);
        layout(a);
        assertEquals("3", text(row(a, "Notifications"), R.id.tvBadge));
        assertEquals(View.VISIBLE, shown(row(a, "Notifications"), R.id.tvBadge));
        adapter.updateBadge(0);
        layout(a);
        assertEquals(View.GONE, shown(row(a, "Notifications"), R.id.tvBadge));
        assertEquals(View.GONE, shown(row(a, "Notifications"), R.id.bgBadge));
    }

    @Test
    public void optionalEntriesFollowTheirSwitches() {
        logIn("Rina", "Putri", "rina", "0800");
        // Themes is switched off here, and NoExtrasActivity switches off payment and referral, so
        // Themes, Referral and Membership must be missing.
        CustomProject.isMenuThemes = false;
        try {
            MainActivity a = Robolectric.buildActivity(NoExtrasActivity.class).setup().get();
            layout(a);
            assertEquals(Arrays.asList("Notifications", "Messages", "Activities", "Preference", "Terms and Policies", "Log Out"),
                    rowTexts((RecyclerView) a.findViewById(R.id.rvDrawer), R.id.tvName));
        } finally {
            CustomProject.isMenuThemes = true;
        }
    }

    private static void logOut(MainActivity a) {
        layout(a);
        row(a, "Log Out").performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // While logging out, a progress dialog shows that cannot be cancelled.
        assertTrue(d instanceof ProgressDialog && d.isShowing());
        assertFalse(shadowOf(d).isCancelable());
        // Whether the logout request succeeds or fails, the dialog must close and the guest header
        // return.
        assertTrue(waitFor(() -> !d.isShowing()));
        assertEquals(View.VISIBLE, shown(a.findViewById(R.id.nav_view), R.id.guestContainer));
    }

    /** What the platform's media session service does with a controller's stop: hand it to the session. */
    private static void relayStop(BaseActivity a) throws Exception {
        // Reads the activity's private compat session, then the framework session's private
        // callback stub.
        Field f = BaseActivity.class.getDeclaredField("mediaSession");
        f.setAccessible(true);
        Object session = ((MediaSessionCompat) f.get(a)).getMediaSession();
        f = MediaSession.class.getDeclaredField("mCbStub");
        f.setAccessible(true);
        Object stub = f.get(session);
        // Calls the stub's onStop as if the platform had relayed it, passing this app's package,
        // pid and uid as the caller; idle() then lets the session callback run.
        stub.getClass().getMethod("onStop", String.class, int.class, int.class)
                .invoke(stub, a.getPackageName(), Process.myPid(), Process.myUid());
        idle();
    }

    @Test
    public void logOutStopsPlaybackAndReturnsToGuest() throws Exception {
        logIn("Rina", "Putri", "rina", "0800");
        MainActivity a = launch();
        Radio radio = new Radio();
        radio.setStreamUrl(api.baseUrl() + "stream.mp3");
        a.Play(radio);
        assertNotNull(a.getPlaying());

        logOut(a);
        ShadowTransportControls controls = Shadow.extract(((MediaController) a.getMediaControllerCompat().getMediaController()).getTransportControls());
        // Logging out only sends STOP through the transport controls; playback ends only once
        // relayStop hands that stop to the session.
        assertEquals(PlaybackState.ACTION_STOP, controls.getLastPerformedAction());
        relayStop(a);
        assertNull(a.getPlaying());
        assertTrue(api.requests().contains("POST /accounts/logout"));
        // The server-side logout must also invalidate the account's token.
        assertNull(api.accountOfToken("token-rina"));
    }

    @Test
    public void logOutFailureStillDismissesTheDialog() {
        logIn("Rina", "Putri", "rina", "0800");
        MainActivity a = launch();
        // With the fake server stopped, the logout request fails, and logOut() still expects the
        // dialog to close and the guest header to show.
        api.stop();
        logOut(a);
    }
}
