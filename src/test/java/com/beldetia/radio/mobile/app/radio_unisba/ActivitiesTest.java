/*
 * Drives the Activities feed end to end through MainActivity and the api object of AppTestBase.
 * Activities are queued per user, the screen is opened from the drawer, and rows, labels, click
 * targets, paging offsets and refresh are checked. Helpers open drawer rows, lay out the window,
 * reach the feed's adapter, fire the pull-to-refresh listener directly and read the offset of each
 * activity request. Paging is watched through frame, so the loading row can be counted before the
 * next page lands.
 */
package com.beldetia.radio.mobile.app.radio_unisba;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetia.radio.mobile.app.radio_unisba.activities.ActivitiesActionHelper;
import com.beldetia.radio.mobile.app.radio_unisba.activities.ActivitiesAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.main.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ActivitiesTest extends AppTestBase {

    /**
     * Base time in milliseconds for queued activities; song i gets TS + i * 1000.
     */
    static final long TS = 1700000000000L;

    /**
     * Lays out the drawer so its rows exist, clicks every row whose tvName equals the label, then
     * idles so the chosen screen loads; if no row matches, nothing is clicked.
     */
    static void open(MainActivity a, String row) {
        layout(a);
        RecyclerView rv = a.findViewById(R.id.rvDrawer);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (row.equals(text(rv.getChildAt(i), R.id.tvName))) rv.getChildAt(i).performClick();
        idle();
    }

    /** Lays the window out without running posted answers, so a loading row can be seen. */
    static void frame(MainActivity a) {
        View d = a.getWindow().getDecorView();
        // Measures and places the decor view at a fixed 1080 by 1920 pixels, so the RecyclerView
        // binds the rows around its scroll position.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    static ActivitiesAdapter feed(MainActivity a) {
        return (ActivitiesAdapter) ((RecyclerView) a.findViewById(R.id.rv_content)).getAdapter();
    }

    static boolean loadingRowLast(ActivitiesAdapter f) {
        // Returns false for an empty feed, so the index below is never -1.
        return f.getItemCount() > 0 && f.get(f.getItemCount() - 1).isLoadingItem();
    }

    static void refresh(MainActivity a) throws Exception {
        SwipeRefreshLayout s = a.findViewById(R.id.swipe_refresh);
        assertTrue("pull-to-refresh enabled", s.isEnabled());
        // SwipeRefreshLayout keeps its listener in the private mListener field; calling onRefresh
        // on that listener acts as a pull without a touch gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    void songs(String user, int n) {
        // Song i has id "m" + i, name "Song " + i, artist "Art" and time TS + i * 1000, so
        // songs(id, 3) queues m0 to m2 one second apart.
        for (int i = 0; i < n; i++) api.addActivity(user, json("{'contentType':'music','status':'PLAY','ts':" + (TS + i * 1000)
                + ",'content':{'id':'m" + i + "','contentType':'music','name':'Song " + i + "','artist':'Art','lines':['Song " + i + "']}}"));
    }

    List<String> offsets() {
        List<String> o = new ArrayList<>();
        // A request like "...offset=20&limit=10&..." yields "20". Only URLs containing
        // activity-event-logs are read, so the list holds the page offsets in request order.
        for (String r : api.requests()) if (r.contains("activity-event-logs")) o.add(r.replaceAll(".*offset=(\\d+)&limit=10&.*", "$1"));
        return o;
    }

    @Test
    public void feedFromDrawerShowsFirstPageOfTheUsersApp() {
        String id = logIn("Rina", "Putri", "rina", null);
        // This entry belongs to another app user and has the earliest time, yet row 0 must still
        // be Song 0.
        api.addActivity(id, json("{'appUserId':'app-other','contentType':'music','status':'PLAY','ts':1,'content':{'contentType':'music','name':'Other'}}"));
        songs(id, 12);
        MainActivity a = launch();
        open(a, "Activities");
        layout(a);
        RecyclerView rv = a.findViewById(R.id.rv_content);
        assertEquals("Activities", a.getTitle().toString());
        assertEquals(View.GONE, a.findViewById(R.id.spinKit).getVisibility());
        assertEquals("Song 0 - Art", text(rv.getChildAt(0), R.id.tv_content));
        assertEquals("Song 9 - Art", text(rv.getChildAt(9), R.id.tv_content));
        assertEquals("Playing Music", text(rv.getChildAt(0), R.id.tv_activity));
        // Row 1 is the second song, so its date is TS + 1000 in this pattern.
        assertEquals(new SimpleDateFormat("dd MMM yyyy, hh:mm:ss").format(new Date(TS + 1000)), text(rv.getChildAt(1), R.id.tv_date));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.activities_line_top).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.activities_line_top).getVisibility());
    }

    @Test
    public void labelsAndClickTargetsPerCategory() throws Exception {
        String id = logIn("Rina", "Putri", "rina", null);
        String own = ",'owner':{'firstName':'Ana','lastName':'Lee','lines':['Ana Lee']}";
        // Each pair is a content type and its extra JSON; own adds an owner whose name "Ana Lee"
        // appears in the upload, document and video rows.
        String[][] c = {{"music", "'name':'Song','artist':'Art'"}, {"upload", "'name':'Pod'" + own},
                {"radio-content", "'name':'Show','radio':{'name':'FM'}"}, {"radio", "'name':'FM'"},
                {"document", "'name':'Doc','fileUrl':'http://127.0.0.1/doc.pdf'" + own},
                {"video", "'name':'Vid','video':{'raw':'http://127.0.0.1/v.mp4'}" + own}, {"album", "'name':'Al'"}};
        for (int i = 0; i < c.length; i++) api.addActivity(id, json("{'contentType':'" + c[i][0] + "','status':'PLAY','ts':" + TS
                + ",'content':{'id':'c" + i + "','contentType':'" + c[i][0] + "','lines':['L" + i + "']," + c[i][1] + "}}"));
        MainActivity a = launch();
        open(a, "Activities");
        layout(a);
        RecyclerView rv = a.findViewById(R.id.rv_content);
        // The radio row falls back to its first lines entry, "L3", and the album row shows
        // "Content".
        assertEquals(Arrays.asList("Song - Art", "Pod - Ana Lee", "Show - FM", "L3", "Doc - Ana Lee", "Vid - Ana Lee", "Content"), rowTexts(rv, R.id.tv_content));
        assertEquals(Arrays.asList("Playing Music", "Listening Podcast", "Listening radio Content", "Listening Chanel",
                "View Document", "Watching Video", "Open"), rowTexts(rv, R.id.tv_activity));
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < c.length; i++) {
            ((RecyclerView) a.findViewById(R.id.rv_content)).getChildAt(i).findViewById(R.id.click_area).performClick();
            idle();
            Intent started = shadowOf(a).getNextStartedActivity();
            // A started Intent records its data URL, as for the document; otherwise the shown
            // fragment's class and title are recorded.
            opened.add(started != null ? started.getDataString() : shown(a).getClass().getSimpleName() + ":" + a.getTitle());
            // Back is pressed only when the click pushed a screen, so the album click, which
            // leaves the feed in place, is not undone.
            if (a.getSupportFragmentManager().getBackStackEntryCount() > 1) a.onBackPressed();
            idle();
            layout(a);
        }
        assertEquals(Arrays.asList("MusicFragment:L0", "PodcastFragment:L1", "PodcastRadioFragment:L2", "RadioProfileFragment:Radio",
                "http://127.0.0.1/doc.pdf", "VideoPlayerFragment:L5", "ActivitiesFragment:Activities"), opened);
        refresh(a);
        // Refresh requests offset 0 again, which gives two offset requests and the same seven
        // rows.
        assertTrue(waitFor(() -> offsets().size() == 2 && feed(a).getItemCount() == 7));
        String[] t = {"music", "upload", "radio-content", "video"};
        List<String> actions = new ArrayList<>();
        // For each type, the empty status and REMOVE_OFFLINE give the take and remove labels in
        // turn.
        for (String type : t) actions.addAll(Arrays.asList(ActivitiesActionHelper.activity(type, ""), ActivitiesActionHelper.activity(type, "REMOVE_OFFLINE")));
        assertEquals(Arrays.asList("Take Offline Music", "Remove Offline Music", "Take Offline Podcast", "Remove Offline Podcast",
                "Take Offline Radio Content", "Remove Offline Radio Content", "Take Offline Video", "Remove Offline Video"), actions);
        assertEquals("Download Document", ActivitiesActionHelper.activity("document", "DOWNLOAD"));
        assertEquals("Listening Chanel", ActivitiesActionHelper.activity("radio", ""));
    }

    @Test
    public void pagesFollowEachOtherUntilHasNextIsFalseAndRefreshRestarts() throws Exception {
        String id = logIn("Rina", "Putri", "rina", null);
        songs(id, 25);
        MainActivity a = launch();
        open(a, "Activities");
        RecyclerView rv = a.findViewById(R.id.rv_content);
        ActivitiesAdapter f = feed(a);
        for (int page = 1; page <= 2; page++) {
            rv.scrollToPosition(f.getItemCount() - 1);
            frame(a);
            // Scrolling to the end adds the loading row at once: 11 items after page one, 21 after
            // page two.
            assertEquals(10 * page + 1, f.getItemCount());
            assertTrue(loadingRowLast(f));
            int n = page == 1 ? 20 : 25;
            assertTrue(waitFor(() -> f.getItemCount() == n && !loadingRowLast(f)));
        }
        rv.scrollToPosition(24);
        frame(a);
        idle();
        assertEquals(25, f.getItemCount());
        // After the third page, scrolling to row 24 sends no fourth request.
        assertEquals(Arrays.asList("0", "10", "20"), offsets());
        for (int i = 0; i < 25; i++) assertEquals("m" + i, f.get(i).getContent().getId());
        refresh(a);
        // Refresh drops the 25 rows and requests offset 0 again, leaving the first ten, m0 to m9.
        assertTrue(waitFor(() -> offsets().size() == 4 && f.getItemCount() == 10));
        assertEquals("0", offsets().get(3));
        assertEquals("m9", f.get(9).getContent().getId());
    }

    @Test
    public void emptyHistoryAndFailedPageShowEmptyStateAndStopPaging() throws Exception {
        String id = logIn("Rina", "Putri", "rina", null);
        MainActivity a = launch();
        open(a, "Activities");
        layout(a);
        View empty = a.findViewById(R.id.viewNoContent);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.spinKit).getVisibility());
        songs(id, 15);
        refresh(a);
        ActivitiesAdapter f = feed(a);
        assertTrue(waitFor(() -> f.getItemCount() == 10));
        assertEquals(View.GONE, empty.getVisibility());
        // Stops the API so that the next page fails.
        api.stop();
        frame(a);
        assertTrue(loadingRowLast(f));
        // The failed page removes the loading row and keeps the 10 items already loaded.
        assertTrue(waitFor(() -> f.getItemCount() == 10 && !loadingRowLast(f)));
        assertEquals(View.VISIBLE, empty.getVisibility());
        ((RecyclerView) a.findViewById(R.id.rv_content)).scrollToPosition(9);
        frame(a);
        // Scrolling back to the last row leaves the count at 10, so paging has stopped.
        assertEquals(10, f.getItemCount());
    }
}
