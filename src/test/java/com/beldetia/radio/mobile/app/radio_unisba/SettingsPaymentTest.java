/*
 * Tests the settings screen opened from the drawer header and the payment web screen. In settings,
 * the switches show and write SettingUtil values, and the layout row opens a LayoutSetting
 * fragment. Without a url extra, the payment screen asks the API for a key and loads the payment
 * base URL with it, and it closes if that request fails. With a url extra it loads that page
 * directly. An exit query, the JavaScript bridge, a load error and back each close it.
 */
package com.beldetia.radio.mobile.app.radio_unisba;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.WebView.payment.ActivityWebViewPayment;
import com.beldetia.radio.mobile.app.radio_unisba.main.MainActivity;
import com.beldetia.radio.mobile.app.radio_unisba.setting.SettingFragment;
import com.beldetia.radio.mobile.app.radio_unisba.setting.SettingUtil;
import com.beldetia.radio.mobile.app.radio_unisba.setting.dialog.Layout.LayoutSetting;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;

public class SettingsPaymentTest extends AppTestBase {

    static final String PAGE = "https://pay.example/checkout";

    /**
     * Reads from the fragment now in the container, so call it only while the settings fragment is
     * shown.
     */
    static Switch sw(MainActivity a, int id) {
        return shown(a).getView().findViewById(id);
    }

    ActivityWebViewPayment pay(Intent intent) {
        return Robolectric.buildActivity(ActivityWebViewPayment.class, intent).setup().get();
    }

    ActivityWebViewPayment pay() {
        return pay(new Intent(context, ActivityWebViewPayment.class).putExtra("url", PAGE));
    }

    static WebView web(ActivityWebViewPayment p) {
        return p.findViewById(R.id.webview);
    }

    static WebViewClient client(ActivityWebViewPayment p) {
        return shadowOf(web(p)).getWebViewClient();
    }

    @Test
    public void settingsFromDrawerHeaderShowsAccountStoresSwitchesAndOpensLayout() {
        logIn("Rina", "Putri", "rina", null);
        SettingUtil.setNotifPlayer(context, false);
        SettingUtil.setAutoPlayOpen(context, true);
        MainActivity a = launch();
        // Opening settings and leaving before the account answer arrives checks that the late
        // answer can post without harm.
        a.findViewById(R.id.btnUserSetting).performClick();
        a.getSupportFragmentManager().executePendingTransactions();
        a.onBackPressed(); // left before the account arrives
        idle();
        a.findViewById(R.id.btnUserSetting).performClick();
        idle();
        assertTrue(shown(a) instanceof SettingFragment);
        assertEquals("Settings", a.getTitle().toString());
        assertTrue(waitFor(() -> "Logged in as rina".equals(text(shown(a).getView(), R.id.text_login_as))));
        assertFalse(sw(a, R.id.switch_free_popup).isChecked());
        assertTrue(sw(a, R.id.switch_auto_play).isChecked());
        // Each click writes its value at once: free popup maps to getNotifPlayer and auto play to
        // getAutoPlayOpen.
        sw(a, R.id.switch_free_popup).performClick();
        sw(a, R.id.switch_auto_play).performClick();
        assertTrue(SettingUtil.getNotifPlayer(context));
        assertFalse(SettingUtil.getAutoPlayOpen(context));
        // Opening settings again reads the stored values back, so the clicked states carry over.
        a.findViewById(R.id.btnUserSetting).performClick();
        idle();
        assertTrue(sw(a, R.id.switch_free_popup).isChecked());
        assertFalse(sw(a, R.id.switch_auto_play).isChecked());
        shown(a).getView().findViewById(R.id.setting_layout).performClick();
        // LayoutSetting goes through the platform fragment manager, not the support one, under the
        // tag Layout.
        a.getFragmentManager().executePendingTransactions();
        assertTrue(a.getFragmentManager().findFragmentByTag("Layout") instanceof LayoutSetting);
    }

    @Test
    public void membershipFromDrawerLoadsThePageWithTheIssuedKey() {
        logIn("Rina", "Putri", "rina", null);
        MainActivity a = launch();
        layout(a);
        RecyclerView rv = a.findViewById(R.id.rvDrawer);
        for (int i = 0; i < rv.getChildCount(); i++)
            if ("Membership".equals(text(rv.getChildAt(i), R.id.tvName))) rv.getChildAt(i).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityWebViewPayment.class.getName(), intent.getComponent().getClassName());
        // With no url extra, the screen requests GET /key and loads the payment base with ?key=
        // followed by the first key the API issued.
        assertFalse(intent.hasExtra("url"));
        ActivityWebViewPayment p = pay(intent);
        assertTrue(waitFor(() -> shadowOf(web(p)).getLastLoadedUrl() != null));
        assertTrue(api.requests().contains("GET /key"));
        assertEquals(api.baseUrl() + "?key=" + api.issuedKeys().get(0), shadowOf(web(p)).getLastLoadedUrl());
        assertFalse(p.isFinishing());
    }

    @Test
    public void keyRequestFailureClosesTheScreen() {
        logIn("Rina", "Putri", "rina", null);
        // Pointing the payment base at a missing path makes the key request fail. The screen then
        // finishes without loading any URL.
        context.getSharedPreferences("settings", 0).edit().putString("payment_base_url", api.baseUrl() + "missing/").commit();
        ActivityWebViewPayment p = pay(new Intent(context, ActivityWebViewPayment.class));
        assertTrue(waitFor(p::isFinishing));
        assertNull(shadowOf(web(p)).getLastLoadedUrl());
    }

    @Test
    public void urlExtraLoadsWithoutKeyAndExitBridgeErrorAndBackClose() {
        logIn("Rina", "Putri", "rina", null);
        ActivityWebViewPayment p = pay();
        assertEquals(PAGE, shadowOf(web(p)).getLastLoadedUrl());
        // Two idle passes show that the screen opened with a url extra stays open once its pending
        // work has run.
        idle();
        idle();
        assertFalse(p.isFinishing());
        // Only a committed page whose URL carries exit=true finishes the screen. A page with
        // step=2 does not.
        client(p).onPageCommitVisible(web(p), PAGE + "?step=2");
        assertFalse(p.isFinishing());
        client(p).onPageCommitVisible(web(p), PAGE + "?exit=true");
        assertTrue(p.isFinishing());

        ActivityWebViewPayment bridge = pay();
        ((ActivityWebViewPayment.PaymentInterface) shadowOf(web(bridge)).getJavascriptInterface("SvaraApp")).closeWebView();
        assertTrue(bridge.isFinishing());

        ActivityWebViewPayment failed = pay();
        // The proxy answers getUrl with the page URL and every other method with true, so
        // isForMainFrame reads as true.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (o, m, args) -> m.getName().equals("getUrl") ? Uri.parse(PAGE) : Boolean.TRUE);
        client(failed).onReceivedError(web(failed), request, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "host lookup"; }
        });
        assertTrue(failed.isFinishing());

        ActivityWebViewPayment back = pay();
        // A dialog shows as soon as the screen opens, and back still finishes the screen.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
