/*
 * Checks that once a logged-in user has 12 followers set in the local API, MainActivity's drawer
 * shows the user's full name, the @username and the follower count, with its nine menu rows in a
 * fixed order.
 */
package com.beldetia.radio.mobile.app.radio_unisba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends AppTestBase {

    @Test
    public void loggedInDrawerShowsTheUserAndTheMenu() {
        String id = logIn("Rina", "Putri", "rina", "0800");
        api.setStats(id, 12, 7);

        MainActivity activity = launch();
        View nav = activity.findViewById(R.id.nav_view);
        // The follower count arrives over the network, so the test polls until it shows. Layout
        // runs after it so the drawer list creates its rows before rowTexts reads them.
        assertTrue(waitFor(() -> "12 Followers".equals(text(nav, R.id.tvFollower))));
        layout(activity);

        assertEquals("Rina Putri", text(nav, R.id.tvName));
        assertEquals("@rina", text(nav, R.id.tvUsername));
        assertEquals(View.VISIBLE, nav.findViewById(R.id.navContainer).getVisibility());
        assertEquals(Arrays.asList("Notifications", "Messages", "Activities", "Membership", "Preference", "Referral",
                "Themes", "Terms and Policies", "Log Out"), rowTexts((RecyclerView) nav.findViewById(R.id.rvDrawer), R.id.tvName));
    }
}
