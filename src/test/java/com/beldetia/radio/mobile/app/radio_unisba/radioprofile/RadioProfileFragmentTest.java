/*
 * Robolectric tests for the radio profile screen, run against a local API server that
 * `AppTestBase` exposes as `api`. Each test first fills that server's store. It then reaches the
 * profile the way a user does: through the drawer's Activities feed, a carousel page, or a direct
 * `startFragment`. It checks what the fragment renders, where it navigates, what it plays and
 * which requests it sends. Holding the `api` monitor in a synchronized block stalls every server
 * answer until the block ends, which lets tests observe the fragment before its data arrives.
 */
package com.beldetia.radio.mobile.app.radio_unisba.radioprofile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetia.radio.mobile.app.radio_unisba.AppTestBase;
import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.radio_unisba.main.MainActivity;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.moreinfo.RadioMoreInfoFragment;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.rundown.RundownFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RadioProfileFragmentTest extends AppTestBase {

    /**
     * Toast text the screen is expected to show when a request fails; tests also assert it is
     * absent after successful but empty answers.
     */
    private static final String NET = "Network failure, please try again";
    private String user;
    private MainActivity a;

    @Before
    public void user() {
        // The returned value is used as the account id for the activity, favourite and
        // subscription stores of `api`.
        user = logIn("Rina", "Putri", "rina", null);
    }

    /**
     * Builds radio JSON with single quotes, for example `radioJson("r1", "")` gives name `Campus
     * r1`, frequency `98.1` and band `FM`, which the profile joins as `Campus r1 - 98.1 FM`;
     * `extra` must start with a comma when not empty.
     */
    private static String radioJson(String id, String extra) {
        return "{'id':'" + id + "','contentType':'radio','name':'Campus " + id + "','frequency':'98.1','band':'FM',"
                + "'streamUrl':'http://127.0.0.1:9/" + id + "'" + extra + "}";
    }

    /** r1: 2 hosts, 6 shows, 6 contents and a carousel of r2 and r3. */
    private void richRadio() {
        StringBuilder shows = new StringBuilder();
        // Six shows and six contents are one more than the profile's lists show (5), so the
        // more-arrow appears and the section pages can be checked for the full count of 6.
        for (int i = 1; i <= 6; i++) shows.append(i > 1 ? "," : "").append("{'name':'Show ").append(i).append("'}");
        api.addRadio(json(radioJson("r1", ",'address':'Jl. Kampus 1','djSectionTitle':'Our DJs','programSectionTitle':"
                + "'Programs','podcastSectionTitle':'Podcasts','hosts':[{'name':'Ana'},{'name':'Budi'}],'shows':[" + shows + "]")));
        for (int i = 1; i <= 6; i++) api.addContent("r1", json("{'id':'c" + i + "','contentType':'upload','lines':['Ep " + i + "']}"));
        // The page id returned here links the carousel items added below to r1's curation section;
        // r2 and r3 are also stored as radios so tapping a carousel page can load their profiles.
        String page = api.addCurationPage("r1", json("{'title':'On air','viewType':'carousel'}"));
        for (String id : new String[]{"r2", "r3"}) {
            api.addRadio(json(radioJson(id, "")));
            api.addCurationItem(page, json(radioJson(id, "")));
        }
    }

    /** Opens the drawer's Activities feed holding one radio row per id. */
    private void feed(String... radioIds) {
        for (String id : radioIds) {
            // Each activity row embeds only id, type and a name line, so the profile must fetch
            // the radio itself when the row is tapped.
            api.addActivity(user, json("{'contentType':'radio','status':'PLAY','ts':1000,'content':{'id':'" + id
                    + "','contentType':'radio','lines':['Campus " + id + "'],'images':{}}}"));
        }
        a = launch();
        layout(a);
        RecyclerView drawer = a.findViewById(R.id.rvDrawer);
        // Drawer rows are matched by their visible label, so the loop depends on the drawer having
        // been laid out by `layout(a)` first.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if ("Activities".equals(text(drawer.getChildAt(i), R.id.tvName))) drawer.getChildAt(i).performClick();
        }
        idle();
    }

    private void tapRow(int i) {
        RecyclerView rows = a.findViewById(R.id.rv_content);
        // Rows appear only after the feed request returns and a layout pass runs, so each poll
        // lays out again before counting children.
        assertTrue(waitFor(() -> { layout(a); return rows.getChildCount() > i; }));
        rows.getChildAt(i).findViewById(R.id.click_area).performClick();
        idle();
    }

    private void waitLoaded() {
        // An empty name means the radio has not arrived yet; `v` returns null while the shown
        // fragment has no view, which the null check guards.
        assertTrue(waitFor(() -> v(R.id.tv_radio_name) != null && !text(shown(a).getView(), R.id.tv_radio_name).isEmpty()));
        idle();
        layout(a);
    }

    private View v(int id) {
        return shown(a).getView() == null ? null : shown(a).getView().findViewById(id);
    }

    private String t(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void click(int id) {
        v(id).performClick();
        idle();
    }

    private void back() {
        a.onBackPressed();
        idle();
    }

    /** "V" or "G" per view, for visible or not. */
    private String vis(int... ids) {
        StringBuilder s = new StringBuilder();
        // `isShown` also requires every ancestor to be visible, so a row inside a hidden container
        // reads `G` even if the row itself is visible.
        for (int id : ids) s.append(v(id).isShown() ? "V" : "G");
        return s.toString();
    }

    private int count(int id) {
        return ((RecyclerView) v(id)).getAdapter().getItemCount();
    }

    private SwipeRefreshLayout refresh() throws Exception {
        // Assumes the shown fragment's root view is the `SwipeRefreshLayout`.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) shown(a).getView();
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // `setRefreshing(true)` alone does not call the listener, so the private listener is read
        // by reflection and `onRefresh` is called directly, as a swipe gesture would.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        return swipe;
    }

    private PlayableModel playing() {
        return a.getPlaying();
    }

    @Test
    public void activityRowOpensTheRadioProfile() {
        richRadio();
        feed("r1");
        tapRow(0);
        waitLoaded();
        assertTrue(shown(a) instanceof RadioProfileFragment);
        assertEquals("Campus r1 - 98.1 FM", t(R.id.tv_radio_name));
        assertEquals("Jl. Kampus 1", t(R.id.tv_address));
        // No image is set on the radio, so the cover falls back to the placeholder drawable.
        assertEquals(R.drawable.ic_placeholder, shadowOf(((ImageView) v(R.id.img_cover_art)).getDrawable()).getCreatedFromResId());
        assertEquals(2, count(R.id.rv_host));
        // Six shows and six contents are stored but only five of each are listed. `rv_curation`
        // holds one row, the single carousel section.
        assertEquals(5, count(R.id.rv_shows));
        assertEquals(5, count(R.id.rv_contents));
        assertEquals(1, count(R.id.rv_curation));
        // Order: host, shows and contents containers, then the more-contents arrow, which is shown
        // because more contents exist than are listed.
        assertEquals("VVVV", vis(R.id.containerHost, R.id.containerShows, R.id.containerContents, R.id.img_more_contents));
        assertNull(playing());
    }

    @Test
    public void sectionButtonsOpenTheirPages() {
        richRadio();
        feed("r1");
        tapRow(0);
        waitLoaded();
        // Each pair is a button and the full item count its page should list: 2 hosts, 6 shows, 6
        // contents. Titles come from the radio's section-title fields.
        int[][] cases = {{R.id.btn_more_hosts, 2}, {R.id.btn_more_shows, 6}, {R.id.btn_more_contents, 6}};
        String[] titles = {"Our DJs", "Programs", "Podcasts"};
        for (int i = 0; i < 3; i++) {
            click(cases[i][0]);
            assertTrue(shown(a) instanceof RadioMoreInfoFragment);
            assertEquals(titles[i], a.getTitle().toString());
            RecyclerView list = shown(a).getView().findViewById(R.id.rvList);
            int n = cases[i][1];
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == n));
            back();
        }
        // After three trips to section pages and back, the host list still has two rows, so
        // returning does not append duplicates.
        assertEquals(2, count(R.id.rv_host));
        click(R.id.btn_show_rundown);
        assertTrue(shown(a) instanceof RundownFragment);
        assertEquals("Campus r1", t(R.id.tvSubtitle));
        back();
        click(R.id.btnMore);
        // The more-options dialog is attached to the profile's child fragment manager under tag
        // `dialog`.
        DialogFragment d = (DialogFragment) shown(a).getChildFragmentManager().findFragmentByTag("dialog");
        assertEquals("Campus r1", text(d.getView(), R.id.tvTitle));
    }

    @Test
    public void contactRowsShowOnlyWhenEnabledAndFilledAndEmptySectionsHide() throws Exception {
        // r1 mixes cases: phone filled and enabled, website blank, Facebook filled without its
        // enable flag, YouTube empty, Twitter enabled with no id, Instagram filled and enabled. r2
        // inverts most of them.
        api.addRadio(json(radioJson("r1", ",'phoneLive':'0800','phoneLiveShowEnable':true,'website':' ','websiteShowEnable':true,"
                + "'facebookPageName':'fb','youtubeId':'','youtubeShowEnable':true,'twitterShowEnable':true,"
                + "'instagramId':'ig','instagramShowEnable':true,'hosts':[{'name':'Ana'}],'shows':[{'name':'S'}]")));
        api.addContent("r1", json("{'id':'c1','contentType':'upload','lines':['Ep']}"));
        api.addRadio(json(radioJson("r2", ",'phoneLive':'0800','website':'w.example','websiteShowEnable':true,'facebookPageName':'fb',"
                + "'facebookShowEnable':true,'youtubeId':'yt','youtubeShowEnable':true,'twitterId':'tw','twitterShowEnable':true,"
                + "'instagramId':' ','instagramShowEnable':true")));
        int[] rows = {R.id.imgPhone, R.id.tv_phone, R.id.imgWeb, R.id.tv_website, R.id.imgFacebook, R.id.tv_facebook,
                R.id.imgYoutube, R.id.tv_youtube, R.id.imgTwitter, R.id.tv_twitter, R.id.imgIg, R.id.tv_instagram};
        int[] sections = {R.id.containerHost, R.id.containerShows, R.id.containerContents, R.id.tv_host_noinfo,
                R.id.tv_shows_noinfo, R.id.tv_content_noinfo};
        feed("r1", "r2");
        tapRow(0);
        waitLoaded();
        // Icon and text per contact, in the order of `rows`. For r1 only phone (`VV`) and
        // Instagram (`VV`) pass both the enable flag and the non-blank check, giving
        // `VVGGGGGGGGVV`.
        assertEquals("VVGGGGGGGGVV", vis(rows));
        assertEquals("0800 ig", t(R.id.tv_phone) + " " + t(R.id.tv_instagram));
        // One host, show and content each: the containers show, the no-info labels hide, and the
        // more-contents arrow hides because only one content exists.
        assertEquals("VVVGGGG", vis(sections) + vis(R.id.img_more_contents));
        back();
        tapRow(1);
        waitLoaded();
        assertEquals("GGVVVVVVVVGG", vis(rows));
        assertEquals("w.example fb yt tw", t(R.id.tv_website) + " " + t(R.id.tv_facebook) + " " + t(R.id.tv_youtube) + " " + t(R.id.tv_twitter));
        // r2 has no hosts, shows or contents, so every container hides and every no-info label
        // shows; these empty answers must not raise the network toast.
        assertEquals("GGGVVV", vis(sections));
        assertNotEquals(NET, ShadowToast.getTextOfLatestToast());
        back();
        java.lang.reflect.Field server = api.getClass().getDeclaredField("server");
        server.setAccessible(true);
        ((com.sun.net.httpserver.HttpServer) server.get(api)).createContext("/radios/r1/contents", x -> {
            x.sendResponseHeaders(204, -1);
            x.close();
        });
        tapRow(0); // contents answered with no body: the rest still shows
        waitLoaded();
        assertEquals("VVV", vis(R.id.containerHost, R.id.containerShows, R.id.containerContents));
    }

    @Test
    public void thirdVariantShowsTheProfileAndWaitsForItBeforeMorePages() {
        richRadio();
        a = launch();
        List<PlayableModel> queue = new ArrayList<>();
        queue.add(ServiceGenerator.gson().fromJson(radioJson("r3", "").replace('\'', '"'), Radio.class));
        synchronized (api) { // answers held back: the profile has not loaded yet
            a.startFragment(RadioProfileFragment3.newInstance("r1", true, queue, 1));
            idle();
            // Each more-button is tapped while the radio is still pending; the assertion below
            // expects none of them to leave the profile.
            for (int id : new int[]{R.id.btn_more_hosts, R.id.btn_more_shows, R.id.btn_more_contents}) click(id);
            assertTrue(shown(a) instanceof RadioProfileFragment3);
        }
        waitLoaded();
        assertEquals("Campus r1 - 98.1 FM", t(R.id.tv_radio_name));
        assertTrue(waitFor(() -> count(R.id.rv_contents) == 5));
        assertEquals("V", vis(R.id.img_more_contents));
        assertEquals("r1", playing().getId()); // no item at 1: the radio plays
    }

    @Test
    public void followSubscribeAndShare() {
        api.addRadio(json(radioJson("r1", "")));
        api.addFavourite(user, "r1");
        feed("r1");
        tapRow(0);
        waitLoaded();
        // r1 is already a favourite, so only the unfollow button shows. Each click below must also
        // change the server's favourite set.
        assertEquals("GV", vis(R.id.btn_follow, R.id.btn_unfollow));
        click(R.id.btn_unfollow);
        assertEquals("VG", vis(R.id.btn_follow, R.id.btn_unfollow));
        assertTrue(api.favouritesOf(user).isEmpty());
        click(R.id.btn_follow);
        assertEquals("GV", vis(R.id.btn_follow, R.id.btn_unfollow));
        assertEquals(Collections.singleton("r1"), api.favouritesOf(user));
        TextView tune = (TextView) v(R.id.btnStayTune);
        assertEquals("STAY TUNE", t(R.id.btnStayTune));
        // The stay-tune button switches both its label and its text colour with the subscription
        // state, and each click is mirrored in the server's subscription set.
        assertEquals(a.getColor(R.color.black_65), tune.getCurrentTextColor());
        click(R.id.btnStayTune);
        assertEquals("STAY TUNED", t(R.id.btnStayTune));
        assertEquals(a.getColor(R.color.white), tune.getCurrentTextColor());
        assertEquals(Collections.singleton("r1"), api.subscriptionsOf(user));
        click(R.id.btnStayTune);
        assertEquals("STAY TUNE", t(R.id.btnStayTune));
        assertTrue(api.subscriptionsOf(user).isEmpty());
        click(R.id.btn_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the radio name followed by a share link carrying the radio id and the
        // app's package name.
        assertEquals("Listen to Campus r1\nhttps://share.radio.example/radio/r1?source=android&app=" + a.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The carousel page at a position, once the profile's carousel section has loaded. */
    private View carouselPage(int position) {
        View[] found = new View[1];
        // Pages are found by position: for a page at left offset 2 × width, `left / width` gives
        // 2. The width check skips pages not laid out yet, where the division would be by zero.
        assertTrue(waitFor(() -> {
            layout(a);
            ViewGroup carousel = shown(a).getView().findViewById(R.id.carouselView);
            ViewGroup pager = carousel == null ? null : (ViewGroup) carousel.getChildAt(0);
            for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getWidth() > 0 && page.getLeft() / page.getWidth() == position) found[0] = page;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void playBranches() {
        richRadio();
        feed("r1");
        tapRow(0);
        waitLoaded();
        // Playing from the profile button records the source as `RadioProfile`; a carousel tap
        // below records `CurationPageContent` instead.
        click(R.id.btn_play);
        assertEquals("r1 RadioProfile", playing().getId() + " " + playing().getSourceContentType());
        carouselPage(1).performClick();
        waitLoaded();
        assertEquals("Campus r3 - 98.1 FM", t(R.id.tv_radio_name));
        assertEquals("r3 CurationPageContent", playing().getId() + " " + playing().getSourceContentType());
        back();
        // Page 0 holds r2. It is tapped while answers are held, and a rundown page is pushed on
        // top before r2's profile can load.
        View first = carouselPage(0);
        synchronized (api) { // the stand-in answers under its own lock: r2's profile stays pending

            first.performClick();
            idle();
            a.startFragment(new RundownFragment());
            idle();
        }
        // Once the lock is released the held r2 request reaches the server; playback must still be
        // r3, so a profile left before loading does not start playing.
        assertTrue(waitFor(() -> api.requests().contains("GET /radios/r2")));
        idle();
        assertEquals("r3", playing().getId());
        List<PlayableModel> queue = new ArrayList<>();
        queue.add(ServiceGenerator.gson().fromJson(radioJson("r3", "").replace('\'', '"'), Radio.class));
        a.startFragment(RadioProfileFragment.newInstance("r2", true, queue, 1)); // no item at 1: the radio plays
        waitLoaded();
        assertEquals("r2 RadioProfile", playing().getId() + " " + playing().getSourceContentType());
    }

    @Test
    public void refreshReloadsWithoutDuplicates() throws Exception {
        richRadio();
        feed("r1");
        tapRow(0);
        waitLoaded();
        SwipeRefreshLayout swipe;
        synchronized (api) { // answers held back: the spinner waits for them

            swipe = refresh();
            idle();
            // With the server stalled the spinner stays on, so it is cleared only when the reload
            // answers arrive.
            assertTrue(swipe.isRefreshing());
        }
        assertTrue(waitFor(() -> !swipe.isRefreshing()));
        idle();
        // Counts match the first load (2 hosts, 5 shows, 5 contents, 1 section), so a refresh
        // replaces the lists rather than appending to them; hosts were requested twice, once per
        // load.
        assertEquals("2 5 5 1", count(R.id.rv_host) + " " + count(R.id.rv_shows) + " " + count(R.id.rv_contents) + " " + count(R.id.rv_curation));
        assertEquals(2, Collections.frequency(api.requests(), "GET /radios/r1/hosts"));
    }

    @Test
    public void failuresHideSectionsAndLeaveButtonsAsTheyWere() throws Exception {
        richRadio();
        feed("r1");
        tapRow(0);
        waitLoaded();
        // From here every request fails to connect, because the server is stopped.
        api.stop();
        click(R.id.btn_follow);
        // A failed follow shows the network toast and leaves both follow buttons and the stay-tune
        // label unchanged.
        assertEquals(NET, ShadowToast.getTextOfLatestToast());
        assertEquals("VG", vis(R.id.btn_follow, R.id.btn_unfollow));
        click(R.id.btnStayTune);
        assertEquals("STAY TUNE", t(R.id.btnStayTune));
        ShadowToast.reset();
        SwipeRefreshLayout swipe = refresh();
        assertTrue(waitFor(() -> !swipe.isRefreshing()));
        assertEquals(NET, ShadowToast.getTextOfLatestToast());
        // A failed refresh empties all three sections: containers hide and the no-info labels
        // show.
        assertEquals("GGGVVV", vis(R.id.containerHost, R.id.containerShows, R.id.containerContents, R.id.tv_host_noinfo,
                R.id.tv_shows_noinfo, R.id.tv_content_noinfo));
        back();
        tapRow(0);
        idle();
        layout(a);
        // Reopened with the server down, the profile has no radio. Its name stays empty and both
        // follow buttons hide.
        assertEquals("", t(R.id.tv_radio_name));
        assertEquals("GG", vis(R.id.btn_follow, R.id.btn_unfollow));
        for (int id : new int[]{R.id.btn_more_hosts, R.id.btn_more_shows, R.id.btn_more_contents, R.id.btn_show_rundown,
                R.id.btn_share, R.id.btn_play}) {
            click(id);
        }
        // With no radio loaded, the section, rundown, share and play buttons do nothing: the
        // profile stays shown, no share activity starts and nothing plays.
        assertTrue(shown(a) instanceof RadioProfileFragment);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(playing());
    }
}
