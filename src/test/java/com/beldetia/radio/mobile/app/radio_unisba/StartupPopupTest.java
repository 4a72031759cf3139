/*
 * Tests the startup popups that the fake API serves for an app user: they show one at a time in
 * list order, and a popup ticked "don't show again" stays hidden on later launches. The
 * phone-verification popup shows only for a logged-in account that has no phone. Popups are
 * registered through popups(), and closeAll() launches the activity and closes each dialog tagged
 * "Startup" in turn. The per-id show flags in StartupPreference persist from one launch to the
 * next.
 */
package com.beldetia.radio.mobile.app.radio_unisba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.beldetia.radio.mobile.app.radio_unisba.main.MainActivity;
import com.beldetia.radio.mobile.app.radio_unisba.startupPopup.StartupPreference;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartupPopupTest extends AppTestBase {

    /**
     * Each entry is "id:type:title", split on colons, so no part may contain a colon or a single
     * quote without breaking the JSON.
     */
    private void popups(String appUserId, String... idTypeTitle) {
        for (String p : idTypeTitle) {
            String[] f = p.split(":");
            api.addPopup(appUserId, json("{'id':'" + f[0] + "','type':'" + f[1] + "','title':'" + f[2] + "'}"));
        }
    }

    /**
     * Returns null both when no fragment has the tag and when its dialog is missing or dismissed,
     * which is what ends the loop in closeAll.
     */
    private static DialogFragment showing(MainActivity a) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Startup");
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** Launches, then closes each popup as it shows (ticking "don't show again" on those named), in order. */
    private List<String> closeAll(String... dontShow) {
        MainActivity a = launch();
        waitFor(() -> showing(a) != null);
        List<String> titles = new ArrayList<>();
        // idle() runs after each close so the next popup can appear before showing() is checked
        // again.
        for (DialogFragment d; (d = showing(a)) != null; idle()) {
            String title = text(d.requireView(), R.id.tvTitle);
            titles.add(title);
            ((CheckBox) d.requireView().findViewById(R.id.cbDontShow)).setChecked(Arrays.asList(dontShow).contains(title));
            d.requireView().findViewById(R.id.btnClose).performClick();
        }
        return titles;
    }

    @Test
    public void popupsShowOneAtATimeInListOrder() {
        logIn("Rina", "Putri", "rina", null);
        popups("app-rina", "a:banner:Welcome", "s:survey:Survey", "p:phoneVerification:Add your phone",
                "b:banner:Old news", "c:banner:New show");
        // "b" is hidden beforehand, so "Old news" must be skipped.
        StartupPreference.setShow(context, "b", false);

        assertEquals(Arrays.asList("Welcome", "Add your phone", "New show"), closeAll("Add your phone"));
        // Ticking during the first run hid "p", while the unticked "a" still shows.
        assertFalse(StartupPreference.isShow(context, "p"));
        assertTrue(StartupPreference.isShow(context, "a"));
        assertEquals(Arrays.asList("Welcome", "New show"), closeAll());
    }

    @Test
    public void phonePopupOnlyForLoggedInAccountWithoutPhone() {
        logIn("Budi", "Santoso", "budi", "0812");
        popups("app-budi", "p:phoneVerification:Add your phone", "a:banner:Welcome");
        assertEquals(Arrays.asList("Welcome"), closeAll());

        // Clearing "auth" logs out; the guest then gets the popups registered under an empty app
        // user id.
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().clear().commit();
        popups("", "p:phoneVerification:Add your phone", "g:banner:Hello guest");
        assertEquals(Arrays.asList("Hello guest"), closeAll());
    }
}
