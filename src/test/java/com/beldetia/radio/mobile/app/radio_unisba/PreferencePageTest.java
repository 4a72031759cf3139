/*
 * Tests PreferenceActivity against preference pages and curation items added to the local API. It
 * covers the drawer entry that starts the screen, the adapter, column count and row holder that
 * each page's viewType and layout give, tapping an item to toggle it as a user preference, and
 * offset paging of list-3 contents. page() adds one page and its items. open() starts the
 * activity, polls until the count of content POSTs equals the number expected, then idles.
 * section(i) reaches the inner list of the i-th page row.
 */
package com.beldetia.radio.mobile.app.radio_unisba;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.*;

import com.beldetia.radio.mobile.app.radio_unisba.main.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.*;

/**
 * The very tall screen lets the outer list lay out a row for each of the ten pages at once, so
 * getChildAt(i) finds every section.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class PreferencePageTest extends AppTestBase {

    /**
     * Each item's id is viewType plus its index and its first line is "viewType index". For
     * example, item 0 of list-3 gets id list-30 and line "list-3 0", which the tests read back
     * from tvLine1.
     */
    private void page(String viewType, String layout, int items) {
        String id = api.addPreferencePage(json("{'title':'" + viewType + "','viewType':'" + viewType + "','layout':'" + layout + "'}"));
        for (int i = 0; i < items; i++) api.addCurationItem(id, json("{'id':'" + viewType + i + "','contentType':'music','lines':['" + viewType + " " + i + "','second']}"));
    }

    /**
     * The result of waitFor is ignored here. If the count never reaches the number expected within
     * five seconds, the test goes on and fails at its own asserts.
     */
    private PreferenceActivity open(Intent intent, int requests) {
        PreferenceActivity a = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
        waitFor(() -> contentRequests("/") == requests);
        idle();
        return a;
    }

    /**
     * Only exact request lines match, so the prefixes stay apart: "POST /curation-pages/contents"
     * counts for "/" and not for "/gone/".
     */
    private long contentRequests(String prefix) {
        return api.requests().stream().filter(r -> r.equals("POST " + prefix + "curation-pages/contents")).count();
    }

    private static RecyclerView section(Activity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.rvPreference)).getChildAt(i).findViewById(R.id.rvSection);
    }

    private void setBase(String url) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("api_base_url", url).commit();
    }

    @Test
    public void drawerOpensThePageAndBackLeavesIt() {
        logIn("Rina", "Putri", "rina", null);
        page("b1ni", "", 2);
        MainActivity main = launch();
        layout(main);
        RecyclerView drawer = main.findViewById(R.id.rvDrawer);
        // The Preference row must start PreferenceActivity with extra from=main instead of
        // swapping a fragment. That started intent is then used to build the activity.
        drawer.getChildAt(rowTexts(drawer, R.id.tvName).indexOf("Preference")).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName() + " main", started.getComponent().getClassName() + " " + started.getStringExtra("from"));

        PreferenceActivity pref = open(started, 1);
        assertEquals("b1ni", text(((RecyclerView) pref.findViewById(R.id.rvPreference)).getChildAt(0), R.id.tvSectionTitle));
        assertEquals(Arrays.asList("b1ni 0", "b1ni 1"), rowTexts(section(pref, 0), R.id.tvLine1));
        Toolbar bar = pref.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's ImageButton child. Clicking it must finish only
        // the preference screen and leave MainActivity running.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        assertTrue(pref.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void eachViewTypeGetsItsAdapterColumnsAndHolder() {
        // Each case reads "viewType layout adapterPrefix columns holder". For example, b1ni with
        // grid-4 expects B1NiAdapterPreference, 2 columns, PreferenceTtxHolder and first line
        // "b1ni 0". The layout text alone does not fix the count: odd and x both give 2, and plain
        // grid gives 1.
        String[] cases = {"b1ni grid-4 B1Ni 2 PreferenceTtxHolder", "flat-circle-0 odd FlatCircle0 2 FlatCircle", "flat-circle-1 grid-3 FlatCircle1 3 FlatCircle",
                "flat-circle-2 grid FlatCircle2 1 FlatCircle", "flat-square-0 grid-4 FlatSquare0 4 FlatSquare", "flat-square-1 grid FlatSquare1 1 FlatSquare",
                "flat-square-2 grid-2 FlatSquare2 2 FlatSquare", "rectangle-0 grid-3 Rectangle0 3 Rectangle", "rectangle-1 x Rectangle1 2 Rectangle",
                "list-3 grid-4 List3 0 Row3Line"};
        for (String c : cases) page(c.split(" ")[0], c.split(" ")[1], 1);
        PreferenceActivity pref = open(new Intent(), cases.length);
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i].split(" ");
            RecyclerView rv = section(pref, i);
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            // A grid gives its span count. A LinearLayoutManager gives its orientation minus one,
            // so a vertical list gives 1 - 1 = 0, as the list-3 case expects.
            int columns = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : ((LinearLayoutManager) lm).getOrientation() - 1;
            // Holder class names are compared with Grid and ViewHolder removed, so holders that
            // differ only by those words count as the same.
            assertEquals(c[2] + "AdapterPreference " + c[3] + " " + c[4] + " " + c[0] + " 0",
                    rv.getAdapter().getClass().getSimpleName() + " " + columns + " "
                            + rv.getChildViewHolder(rv.getChildAt(0)).getClass().getSimpleName().replaceAll("Grid|ViewHolder", "") + " " + text(rv.getChildAt(0), R.id.tvLine1));
        }
        // Lines shown for line numbers 0, 1 and 2; the picture's width to 9 of height, square then rectangle.
        List<String> shown = new ArrayList<>();
        // Indices 1, 2, 3, 6 and 7 are flat-circle-0, flat-circle-1, flat-circle-2, flat-square-2
        // and rectangle-0. A cover 16 units wide by 9 high gives 16 * 9 / 9 = 16, printed as 16:9.
        // The integer division drops any fraction.
        for (int i : new int[] {1, 2, 3, 6, 7}) {
            View cell = section(pref, i).getChildAt(0), cover = cell.findViewById(R.id.imgCover);
            String s = cover.getWidth() * 9 / cover.getHeight() + ":9";
            for (int id : new int[] {R.id.tvLine1, R.id.tvLine2}) if (cell.findViewById(id).isShown()) s += " " + text(cell, id);
            shown.add(s);
        }
        assertEquals(Arrays.asList("9:9", "9:9 flat-circle-1 0", "9:9 flat-circle-2 0 second", "9:9 flat-square-2 0 second", "16:9"), shown);
    }

    @Test
    public void tappingAnItemTogglesItAsAPreference() {
        String user = logIn("Rina", "Putri", "rina", null);
        page("flat-square-0", "grid-2", 2);
        // Item 1 of a flat-square-0 page has id flat-square-01, the value the API records as the
        // user's preference.
        View item = section(open(new Intent(), 1), 0).getChildAt(1);
        item.performClick();
        assertTrue(waitFor(item::isActivated));
        assertEquals(Collections.singleton("flat-square-01"), api.preferencesOf(user));
        item.performClick();
        assertTrue(waitFor(() -> !item.isActivated()));
        assertTrue(api.preferencesOf(user).isEmpty());

        // With the token removed, a click must leave the item inactive. idle gives any answer time
        // to arrive before the check.
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().remove("token").commit();
        item.performClick();
        idle();
        assertFalse(item.isActivated());
    }

    @Test
    public void list3PagesByOffsetAndStops() throws Exception {
        // All 25 rows show after three content requests. The second activity below shows 10 rows
        // after its one successful request, so the pages here hold 10, 10 and 5 rows, and the
        // short last page ends the paging.
        page("list-3", "", 25);
        PreferenceActivity pref = open(new Intent(), 3);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 25; i++) expected.add("list-3 " + i);
        assertEquals(expected, rowTexts(section(pref, 0), R.id.tvLine1));

        // The stand-in is held so that only the next page is asked on a wrong URL.
        String base = api.baseUrl();
        PreferenceActivity again;
        synchronized (api) {
            again = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        }
        // The sleep lets the second activity's first request reach the server while the monitor is
        // held. After the block below, that page has been answered and the base URL has been
        // switched before the next page is asked.
        Thread.sleep(300);
        synchronized (api) {
            waitFor(() -> ((RecyclerView) again.findViewById(R.id.rvPreference)).getAdapter().getItemCount() > 0);
            setBase(base + "gone/");
        }
        // Exactly one request goes to the broken base. Its failure adds no rows and is not
        // retried.
        assertTrue(waitFor(() -> contentRequests("/gone/") == 1));
        setBase(base);
        // Once the base is restored, rebinding item 9, the last row of the first page, must not
        // ask again. The list stays at 10 rows and the POSTs to "/" stay at 4: three from the
        // first activity plus one here.
        section(again, 0).getAdapter().notifyItemChanged(9);
        idle();
        assertEquals(10, section(again, 0).getChildCount());
        assertEquals(4, contentRequests("/"));
        assertEquals(1, contentRequests("/gone/"));
    }
}
