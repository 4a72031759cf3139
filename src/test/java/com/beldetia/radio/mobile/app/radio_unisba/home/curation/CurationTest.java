/*
 * Tests the curation sections on a radio profile: carousels, video rows and card grids, what
 * clicking each content type does, the saved carousel queue, and the "more" page with its paging
 * and per-view-type adapters. Content is seeded on the fake API through page() and item().
 * profile() opens a radio profile and waits until every section has bound children. Small helpers
 * then reach into sections, pagers, cells and Glide requests to check URLs, texts, sizes and
 * playback.
 */
package com.beldetia.radio.mobile.app.radio_unisba.home.curation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldetia.radio.mobile.app.radio_unisba.AppTestBase;
import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.Player.VideoPlayerFragment;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.MoreCurationFragment;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.radio_unisba.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.radio_unisba.main.MainActivity;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.RadioProfileFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.parceler.Parcels;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CurationTest extends AppTestBase {

    /**
     * Every URL points at "f/<id>" on the fake server, with "-300" for the small image and "-640"
     * for the cover, which is left empty when cover is false. The three lines read "N id", "S id",
     * "T id", and a duration of 125 seconds should show as "02:05".
     */
    private String item(String id, String type, boolean cover) {
        String u = api.baseUrl() + "f/" + id;
        return "{'id':'" + id + "','contentType':'" + type + "','name':'N " + id + "','streamUrl':'" + u + "','fileUrl':'" + u
                + "','lines':['N " + id + "','S " + id + "','T " + id + "'],'duration':125,'video':{'hls':'" + u + "'},"
                + "'images':{'image300':'" + u + "-300','coverImages':{'coverImage640':'" + (cover ? u + "-640" : "") + "'}}}";
    }

    /**
     * Creates the page first, then adds the items to it in argument order, which sets their order
     * on screen.
     */
    private String page(String radio, String meta, String... items) {
        String id = api.addCurationPage(radio, json(meta));
        for (String i : items) api.addCurationItem(id, json(i));
        return id;
    }

    /** A radio whose profile has three carousels, a video, a card and a card-bg-col section. */
    private String radioWithSections() {
        String r1 = api.addRadio(json("{'id':'r1','name':'Campus FM'}"));
        api.addRadio(json("{'id':'r2','name':'City FM','streamUrl':'" + api.baseUrl() + "f/r2'}"));
        // Only this first carousel sets imgRounded, so its images are expected to clip to an
        // outline while the second carousel's do not.
        page(r1, "{'viewType':'carousel','imgRounded':true}", item("u1", "upload", true), item("r2", "radio", false));
        page(r1, "{'viewType':'carousel'}", item("m1", "music", false), item("u2", "upload", true));
        page(r1, "{'viewType':'carousel'}", item("d1", "document", true), item("v1", "video", true));
        page(r1, "{'title':'Videos','viewType':'video','layout':'scroll'}", item("v2", "video", true));
        page(r1, "{'title':'Cards','viewType':'card','layout':'grid-2'}", item("m2", "music", true), item("a1", "account", true));
        page(r1, "{'title':'Colours','viewType':'card-bg-col','layout':'grid-2'}", item("m3", "music", true));
        return r1;
    }

    /**
     * Waits until at least the requested number of sections exist and each has at least one child,
     * so callers can index sections and cells without nulls.
     */
    private MainActivity profile(String radio, int sections) {
        MainActivity a = launch();
        a.startFragment(RadioProfileFragment.newInstance(radio));
        assertTrue(waitFor(() -> {
            layout(a);
            RecyclerView rv = a.findViewById(R.id.rv_curation);
            if (rv == null || rv.getChildCount() < sections) return false;
            for (int i = 0; i < sections; i++) {
                View row = rv.getChildAt(i);
                // Carousel rows are checked through their pager's children, and other rows through
                // their inner rvSection list.
                if (row.findViewById(R.id.carouselView) != null ? pager(row).getChildCount() == 0
                        : ((RecyclerView) row.findViewById(R.id.rvSection)).getChildCount() == 0) return false;
            }
            return true;
        }));
        return a;
    }

    private static View section(MainActivity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.rv_curation)).getChildAt(i);
    }

    private static ViewPager pager(View row) {
        // Expects the ViewPager to be the first child of the carouselView container.
        return (ViewPager) ((ViewGroup) row.findViewById(R.id.carouselView)).getChildAt(0);
    }

    private static View cell(View row, int i) {
        return ((RecyclerView) row.findViewById(R.id.rvSection)).getChildAt(i);
    }

    /**
     * Takes the Glide request stored as a tag on the view and reads its private "model" field by
     * reflection to get what was requested for loading, here a URL string.
     */
    private static Object glideModel(ImageView view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static RecyclerView.ViewHolder holder(MainActivity a, RecyclerView list, int position) {
        // Scrolls and then lets the main looper run for 100 ms so the holder at that position is
        // laid out before it is looked up; otherwise the lookup returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String playing(MainActivity a) {
        return a.getPlaying() == null ? null : a.getPlaying().getId();
    }

    /**
     * Counts every recorded content POST so far; tests compare two counts to get the requests made
     * in between.
     */
    private int posts() {
        int n = 0;
        for (String r : api.requests()) if (r.equals("POST /curation-pages/contents")) n++;
        return n;
    }

    @Test
    public void sectionsShowOnTheRadioProfile() throws Exception {
        logIn("Rina", "Putri", "rina", null);
        MainActivity a = profile(radioWithSections(), 6);

        ViewPager top = pager(section(a, 0));
        assertEquals(2, top.getAdapter().getCount());
        ImageView first = (ImageView) top.getChildAt(0);
        // u1 has a cover, so the carousel loads its 640 cover image.
        assertEquals(api.baseUrl() + "f/u1-640", glideModel(first));
        assertTrue(first.getClipToOutline());
        ImageView music = (ImageView) pager(section(a, 1)).getChildAt(0);
        // m1 has an empty cover, so the carousel falls back to the "-300" image.
        assertEquals(api.baseUrl() + "f/m1-300", glideModel(music));
        assertTrue(!music.getClipToOutline());

        View videos = section(a, 3);
        assertEquals("Videos", text(videos, R.id.tvSectionTitle));
        RecyclerView rvVideos = videos.findViewById(R.id.rvSection);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) rvVideos.getLayoutManager()).getOrientation());
        View video = cell(videos, 0);
        // The video cell is 240 dp wide, converted to pixels with the screen density; for example,
        // a density of 2.0 gives 480 px.
        assertEquals(Math.round(240 * a.getResources().getDisplayMetrics().density), video.getLayoutParams().width);
        assertEquals(Arrays.asList("N v2", "S v2", "02:05"),
                Arrays.asList(text(video, R.id.tvTitle), text(video, R.id.tvSubTitle), text(video, R.id.tvDuration)));

        View cards = section(a, 4);
        assertEquals(Arrays.asList("N m2", "N a1"), rowTexts(cards.findViewById(R.id.rvSection), R.id.tv_upper));
        assertEquals("S m2", text(cell(cards, 0), R.id.tv_below));
        // The play button is hidden on both the music card and the account card.
        assertEquals(View.GONE, cell(cards, 0).findViewById(R.id.btn_play).getVisibility());
        assertEquals(View.GONE, cell(cards, 1).findViewById(R.id.btn_play).getVisibility());
        assertTrue(cell(cards, 0).performLongClick());
        View colour = cell(section(a, 5), 0);
        assertEquals(Arrays.asList("N m3", "S m3", "T m3"),
                Arrays.asList(text(colour, R.id.tvTitle), text(colour, R.id.tvSubtitle), text(colour, R.id.tvSubtitle1)));
        // None of the long click, binding or layout above may start playback.
        idle();
        assertEquals(null, playing(a));

        video.performClick();
        idle();
        assertTrue(shown(a) instanceof VideoPlayerFragment);
    }

    @Test
    public void clickRulesByCategory() {
        String user = logIn("Tari", "Ayu", "tari", null);
        String r1 = radioWithSections();
        // Mixes are registered under m1 and m2, so clicking those music items without on-demand
        // access is expected to play mix1 and mix2 instead.
        api.addMix("m1", json(item("mix1", "music", false)));
        api.addMix("m2", json(item("mix2", "music", false)));
        MainActivity a = profile(r1, 6);

        // An upload plays at once, so no wait is needed.
        pager(section(a, 0)).getChildAt(0).performClick();
        assertEquals("u1", playing(a));
        // The mix loads from the API before it plays, so the test waits for it.
        pager(section(a, 1)).getChildAt(0).performClick();
        assertTrue(waitFor(() -> "mix1".equals(playing(a))));
        cell(section(a, 4), 0).performClick();
        assertTrue(waitFor(() -> "mix2".equals(playing(a))));
        // A document item opens an ACTION_VIEW intent on its fileUrl, d1.
        pager(section(a, 2)).getChildAt(0).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(api.baseUrl() + "f/d1", view.getDataString());
        pager(section(a, 2)).getChildAt(1).performClick();
        idle();
        assertTrue(shown(a) instanceof VideoPlayerFragment);
        // Popping the video player brings the profile back, and its sections must be loaded again
        // before the pager children exist.
        a.getSupportFragmentManager().popBackStackImmediate();
        // The profile's view is made again and reloads its sections.
        assertTrue(waitFor(() -> {
            layout(a);
            return section(a, 0) != null && pager(section(a, 0)).getChildCount() > 1;
        }));

        // Clicking the radio item opens r2's profile and also plays r2's stream.
        pager(section(a, 0)).getChildAt(1).performClick();
        idle();
        assertTrue(shown(a) instanceof RadioProfileFragment);
        assertTrue(waitFor(() -> "r2".equals(playing(a))));

        // With on-demand access granted, music items play themselves directly, with no mix lookup
        // and no wait.
        api.grantOnDemand(user);
        MainActivity b = profile(r1, 6);
        pager(section(b, 1)).getChildAt(0).performClick();
        assertEquals("m1", playing(b));
        cell(section(b, 4), 0).performClick();
        assertEquals("m2", playing(b));
    }

    @Test
    public void carouselQueueSurvivesTheSavedState() {
        logIn("Rina", "Putri", "rina", null);
        String r1 = api.addRadio(json("{'id':'r1','name':'Campus FM'}"));
        api.addRadio(json("{'id':'r2','name':'City FM'}"));
        page(r1, "{'viewType':'carousel'}", item("r2", "radio", false), item("m1", "music", false), item("u1", "upload", false),
                item("c1", "radio-content", false));
        MainActivity a = profile(r1, 1);
        // Clicking the radio item opens its profile, whose arguments carry the carousel's items as
        // a queue.
        pager(section(a, 0)).getChildAt(0).performClick();
        idle();
        // Writing the arguments to a Parcel and reading them back mimics saved state, so the queue
        // must survive Parceler wrapping with each item's concrete class kept.
        Parcel p = Parcel.obtain();
        shown(a).getArguments().writeToParcel(p, 0);
        p.setDataPosition(0);
        List<PlayableModel> queue = Parcels.unwrap(p.readBundle(getClass().getClassLoader()).getParcelable(RadioProfileFragment.EXTRA_RADIO_LIST));
        List<String> got = new ArrayList<>();
        for (PlayableModel m : queue) got.add(m.getClass().getSimpleName() + " " + m.getId());
        // Each content type maps to its own model class, in carousel order.
        assertEquals(Arrays.asList("Radio r2", "Music m1", "Upload u1", "RadioContent c1"), got);
    }

    @Test
    public void morePageLoadsPagesByOffset() {
        logIn("Rina", "Putri", "rina", null);
        String r1 = api.addRadio(json("{'id':'r1','name':'Campus FM'}"));
        api.addRadio(json("{'id':'r5','name':'Five FM','streamUrl':'" + api.baseUrl() + "f/r5'}"));
        // The page starts empty, and the 25 items added next are what the more page pages through.
        String p = page(r1, "{'title':'All','viewType':'card','viewTypeOnMore':'list-3','layoutOnMore':'scroll'}");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Index 0 is an account, 1 a video and 5 the radio r5; all the others are music.
            String id = i == 5 ? "r5" : "i" + i;
            ids.add(id);
            api.addCurationItem(p, json(item(id, i == 0 ? "account" : i == 1 ? "video" : i == 5 ? "radio" : "music", false)));
        }
        MainActivity a = profile(r1, 1);
        // Counts the POSTs made while loading the profile, so only the more page's requests are
        // measured.
        int before = posts();
        section(a, 0).findViewById(R.id.btnMoreSection).performClick();
        idle();
        assertTrue(shown(a) instanceof MoreCurationFragment);
        assertEquals("All", a.getTitle().toString());

        RecyclerView list = a.findViewById(R.id.rvList);
        MoreCurationAdapter adapter = (MoreCurationAdapter) list.getAdapter();
        List<String> loading = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Records each insertion that starts with a loading placeholder as
                // "start:viewType:itemCount".
                if (adapter.get(start).isLoadingItem()) loading.add(start + ":" + adapter.getItemViewType(start) + ":" + adapter.getItemCount());
            }
        });
        assertTrue(waitFor(() -> {
            layout(a);
            // Scrolls far down on each poll so the list reaches its end and asks for the next
            // page.
            list.scrollBy(0, 5000);
            return adapter.getItemCount() == 25 && !adapter.get(24).isLoadingItem();
        }));
        List<String> loaded = new ArrayList<>();
        for (ModelWithAction m : adapter.getAll()) loaded.add(m.getId());
        assertEquals(ids, loaded);
        // 25 items in pages of 10 take three requests, at offsets 0, 10 and 20.
        assertEquals(3, posts() - before);
        // A placeholder of view type 101 is added after 10 items (count 11) and again after 20
        // (count 21), and none after the last, short page.
        assertEquals(Arrays.asList("10:101:11", "20:101:21"), loading);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) rows.add(adapter.getItemViewType(i) + " " + holder(a, list, i).getClass().getSimpleName());
        // The view type and holder follow the item's category: account 102, video 103, music 0.
        assertEquals(Arrays.asList("102 Row3LineCircle", "103 CurationVideoFullHolder", "0 Row3Line"), rows);
        // Position 5 is the radio r5, so clicking it opens its profile and plays it.
        holder(a, list, 5).itemView.performClick();
        idle();
        assertTrue(shown(a) instanceof RadioProfileFragment);
        assertTrue(waitFor(() -> "r5".equals(playing(a))));
        a.startFragment(MoreCurationFragment.newInstance(ServiceGenerator.gson().fromJson(
                json("{'viewTypeOnMore':'single','curationPageId':'" + p + "'}"), CurationPagesMetadata.class)));
        assertTrue(waitFor(() -> {
            layout(a);
            MoreCurationAdapter single = (MoreCurationAdapter) ((RecyclerView) a.findViewById(R.id.rvList)).getAdapter();
            // With "single", index 1 is expected to hold i10 rather than i1.
            return single.getItemCount() > 1 && "i10".equals(single.get(1).getId());
        }));
    }

    @Test
    public void viewTypeOnMorePicksAdapterLinesAndLayout() {
        logIn("Rina", "Putri", "rina", null);
        String r1 = api.addRadio(json("{'id':'r1','name':'Campus FM'}"));
        MainActivity a = launch();
        // Each case is viewTypeOnMore, layoutOnMore, then the expected adapter, holder, visible
        // line count, grid span (0 when not a grid) and top gap in dp.
        String[][] cases = {
                {"list-2", "scroll", "List2ConcatAdapterMore ListOneLineViewHolder 1 0 12"},
                {"list-3", "scroll", "List3AdapterMore Row3Line 2 0 12"},
                {"single", "grid-2", "SingleAdapterMore Grid1ViewHolder 0 2 12"},
                {"square-0", "grid-3", "Square0AdapterMore SquareGridViewHolder 0 3 12"},
                {"square-1", "scroll", "Square1AdapterMore SquareScrollViewHolder 1 0 12"},
                {"square-2", "grid-4", "Square2AdapterMore SquareGridViewHolder 2 4 12"},
                {"flat-circle-1", "grid-4", "FlatCircleMoreAdapter FlatCircleGridHolder 1 4 6"},
                {"flat-square-2", "scroll", "FlatSquareMoreAdapter FlatSquareScrollHolder 2 0 12"},
                {"long-rectangle-1", "grid-2", "LongRectangleMoreAdapter LongRectangleGridHolder 1 2 12"},
                {"rectangle-0", "grid-1", "RectangleMoreAdapter RectangleGridHolder 0 1 12"},
                {"rectangle-vert-1", "scroll", "RectangleVerticalMoreAdapter RectangleVerticalScrollHolder 1 0 12"},
                {"single-flat-square-0", "grid-3", "SingleFlatSquareMoreAdapter FlatSquareGridHolder 0 1 12"}};
        List<String> expected = new ArrayList<>(), actual = new ArrayList<>();
        for (String[] c : cases) {
            String meta = "{'title':'" + c[0] + "','viewType':'card','viewTypeOnMore':'" + c[0] + "','layoutOnMore':'" + c[1] + "'}";
            String id = page(r1, meta, item("x" + c[0], "music", true));
            JsonObject m = json(meta);
            m.addProperty("curationPageId", id);
            CurationPagesMetadata metadata = ServiceGenerator.gson().fromJson(m, CurationPagesMetadata.class);
            a.startFragment(MoreCurationFragment.newInstance(metadata));
            assertTrue(waitFor(() -> {
                layout(a);
                RecyclerView l = a.findViewById(R.id.rvList);
                // Waits until the one seeded item is both in the adapter and laid out as the only
                // child.
                return l != null && l.getAdapter().getItemCount() == 1 && l.getChildCount() == 1;
            }));
            layout(a);
            RecyclerView list = a.findViewById(R.id.rvList);
            View row = list.getChildAt(0);
            int lines = 0;
            // Counts only the line views that exist in the row and are visible.
            for (int tv : new int[]{R.id.tvLine1, R.id.tvLine2}) {
                if (row.findViewById(tv) != null && row.findViewById(tv).getVisibility() == View.VISIBLE) lines++;
            }
            RecyclerView.LayoutManager lm = list.getLayoutManager();
            Rect gap = new Rect();
            // Asks the first item decoration for the row's offsets; the top offset is divided by
            // the density to compare it in dp.
            list.getItemDecorationAt(0).getItemOffsets(gap, row, list, new RecyclerView.State());
            // A loading row is bound and leaves before its posted bind runs; a hidden holder
            // recycled to the top shows again.
            MoreCurationAdapter adapter = (MoreCurationAdapter) list.getAdapter();
            // An empty anonymous subclass serves as the loading placeholder; its three empty lines
            // give binding something to read.
            ModelWithAction loading = new ModelWithAction() {
            };
            loading.setLoadingItem(true);
            loading.setLines(Arrays.asList("", "", ""));
            adapter.add(loading);
            assertTrue(c[0], waitFor(() -> {
                layout(a);
                return list.findViewHolderForAdapterPosition(1) != null;
            }));
            BaseCurationItemHolder last = (BaseCurationItemHolder) list.findViewHolderForAdapterPosition(1);
            adapter.bindViewHolder(last, 0);
            // After binding a real item, the holder must be visible.
            assertEquals(c[0], View.VISIBLE, last.itemView.getVisibility());
            adapter.bindViewHolder(last, 1);
            // Removing the placeholder and idling leaves one item again before the next case opens
            // its own page.
            adapter.remove(1);
            idle();
            expected.add(c[0] + " " + c[2]);
            // Builds the actual line in the same format as c[2], so one assertion after the loop
            // reports every case that differs.
            actual.add(c[0] + " " + list.getAdapter().getClass().getSimpleName() + " " + list.getChildViewHolder(row).getClass().getSimpleName()
                    + " " + lines + " " + (lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 0) + " " + Math.round(gap.top / a.getResources().getDisplayMetrics().density));
        }
        assertEquals(expected, actual);
    }
}
