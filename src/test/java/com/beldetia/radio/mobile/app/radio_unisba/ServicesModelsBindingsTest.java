/*
 * Calls HTTP service interfaces built by ServiceGenerator against the local API. It also checks
 * how Gson parses referral and cover models, how PlayableVideo round-trips through a Parcel with
 * Parceler, and that generated view bindings inflate and bind. The auth services read the token
 * saved by logIn and the base URLs stored in the base class's setup. Each test builds its own
 * service, Gson or inflater and shares nothing with the others.
 */
package com.beldetia.radio.mobile.app.radio_unisba;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.radio_unisba.album.model.AlbumRequest;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ads.Ads;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.analytics.*;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.*;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.referral.*;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video.*;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.services.*;
import com.beldetia.radio.mobile.app.radio_unisba.databinding.CurationItemSquareBinding;
import com.google.gson.Gson;

import org.junit.Test;
import org.parceler.IdentityCollection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.*;

public class ServicesModelsBindingsTest extends AppTestBase {

    @Test
    public void adsServeTheZoneAndCountImpressions() throws Exception {
        // Ads are added under two zones so the test can show that asking for z1 returns only its
        // own ad, tagged with that zone id.
        api.addAd("z1", json("{'audioUrl':'http://ads.example/a.mp3'}"));
        api.addAd("z2", json("{'audioUrl':'http://ads.example/b.mp3'}"));
        AdsService ads = ServiceGenerator.createServiceWithAuth(AdsService.class, context);
        List<Ads> served = ads.getAds("z1", "phone").execute().body();
        assertEquals(1, served.size());
        assertEquals("http://ads.example/a.mp3 z1", served.get(0).getAudioUrl() + " " + served.get(0).getZoneId());
        // Reports with true and with false are counted apart per zone: one true and two false give
        // "1 2".
        ads.sendReport("z1", true, "phone").execute();
        for (int i = 0; i < 2; i++) ads.sendReport("z1", false, "phone").execute();
        assertEquals("1 2", api.impressions("z1", true) + " " + api.impressions("z1", false));
    }

    @Test
    public void albumInfoMusicsCoverEditAndSimilar() throws Exception {
        logIn("Rina", "Putri", "rina", null);
        String album = api.addAlbum(json("{'name':'Old'}"));
        // There are 35 musics so that the call with 20 and 10 falls fully inside the list. It
        // returns the ten musics m20 to m29, so the first number is the offset and the second the
        // page size.
        for (int i = 0; i < 35; i++) api.addAlbumMusic(album, json("{'id':'m" + i + "','contentType':'music'}"));
        api.addSimilarAlbum(album, json("{'contentType':'album','name':'Near'}"));
        // The service is built with auth, so it uses the token that logIn stored under "auth".
        AlbumService albums = ServiceGenerator.createServiceWithAuth(AlbumService.class, context);
        assertEquals("Old", albums.getAlbumInfo(album).execute().body().getName());
        DataListModel page = albums.getMusics(album, 20, 10).execute().body();
        assertEquals(10, page.getDataList().size());
        assertEquals("m20 m29", ((Music) page.getDataList().get(0)).getId() + " " + page.getDataList().get(9).getId());

        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2};
        // The upload's field name and content type reach the server as sent. The URL it returns,
        // fetched with a plain client, gives back the same bytes.
        MultipartBody.Part part = MultipartBody.Part.createFormData("coverArt", "c.png", RequestBody.create(MediaType.parse("image/png"), png));
        String image = albums.uploadAlbumImage(part).execute().body().getImage();
        assertEquals("coverArt image/png", api.coverUploads().get(0).fieldName + " " + api.coverUploads().get(0).contentType);
        assertArrayEquals(png, new OkHttpClient().newCall(new Request.Builder().url(image).build()).execute().body().bytes());

        // Editing keeps the album id and replaces the name.
        Album edited = albums.editAlbum(album, new AlbumRequest("New", "Remastered")).execute().body();
        assertEquals(album + " New", edited.getId() + " " + edited.getName());
        assertEquals("Near", ((Album) albums.getSimilarAlbum(album).execute().body().getDataList().get(0)).getName());
    }

    @Test
    public void analyticsFilterReachesTheServerAsItsString() throws Exception {
        String user = logIn("Rina", "Putri", "rina", null);
        api.addActivity(user, json("{'contentType':'music','ts':1,'content':{'id':'m1','contentType':'music'}}"));
        api.addActivity(user, json("{'contentType':'radio','ts':2,'appUserId':'other','content':{'contentType':'radio'}}"));
        // The API keeps only the activity whose app user id is in the filter: app-rina comes from
        // logIn, and the second activity names another app user.
        AnalyticsFilter filter = new AnalyticsFilter();
        filter.addAppId("app-rina");
        UserActivities page = ServiceGenerator.createServiceAnalytics(AnalyticsService.class, context)
                .getUserActivities(user, 0, 10, filter).execute().body();
        assertEquals(1, page.getData().size());
        // The last logged request line is cut after "filter=" and URL-decoded. This shows the
        // whole filter travels as its toString() in one query parameter.
        String request = api.requests().get(api.requests().size() - 1);
        assertEquals(filter.toString(), URLDecoder.decode(request.substring(request.indexOf("filter=") + 7), "UTF-8"));
    }

    @Test
    public void referralAndCoverModelsParseWithTheirDefaults() {
        Gson gson = ServiceGenerator.gson();
        // When count is missing it parses as 0.
        assertEquals(0, gson.fromJson("{}", ReferralCount.class).getCount());
        assertEquals(7, gson.fromJson("{'count':7}", ReferralCount.class).getCount());
        long before = System.currentTimeMillis();
        // Missing createAt and updateAt are filled with the time of parsing, so both fall between
        // before and now. The missing description and status read as empty strings, since null
        // would print as "null" in the joined text.
        ReferralMyReward reward = gson.fromJson("{'id':'r1','gift':{'name':'Mug'}}", ReferralMyReward.class);
        assertTrue(reward.getCreateAt().getTime() >= before && reward.getUpdateAt().getTime() <= System.currentTimeMillis());
        assertEquals("Mug||", reward.getGift().getName() + "|" + reward.getGift().getDescription() + "|" + reward.getStatus());
        ReferralRankResponse empty = gson.fromJson("{}", ReferralRankResponse.class);
        // On an empty response, getRanking() does not keep an added element: the next call still
        // returns an empty list.
        empty.getRanking().add(null);
        assertTrue(empty.getRanking().isEmpty());
        // Nested ranking entries parse with their count and account, here 4 and rina.
        ReferralRank rank = gson.fromJson("{'yourRank':3,'ranking':[{'count':4,'account':{'username':'rina'}}]}", ReferralRankResponse.class).getRanking().get(0);
        assertEquals("4 rina", rank.getCount() + " " + rank.getAccount().getUsername());
        CoverResponseVideo cover = gson.fromJson("{'message':'ok','coverArt':'c.jpg','coverArtWide':'w.jpg'}", CoverResponseVideo.class);
        assertEquals("ok c.jpg w.jpg", cover.getMessage() + " " + cover.getCoverArt() + " " + cover.getCoverArtWide());
    }

    @Test
    public void playableVideoSurvivesAParcelAndKeepsSharedInstances() {
        PlayableVideo video = new PlayableVideo(), other = new PlayableVideo();
        video.setRaw("raw.mp4");
        video.setHls("a.m3u8");
        Parcel parcel = Parcel.obtain();
        // writeToParcel writes video once for the CREATOR read below. The three write calls then
        // share one IdentityCollection, so the second copy of video is written as a reference to
        // the first.
        new PlayableVideo$$Parcelable(video).writeToParcel(parcel, 0);
        IdentityCollection written = new IdentityCollection(), read = new IdentityCollection();
        for (PlayableVideo v : new PlayableVideo[]{video, other, video}) PlayableVideo$$Parcelable.write(v, parcel, 0, written);
        parcel.setDataPosition(0);
        // The CREATOR read consumes the first entry on its own and gives back both fields set
        // above.
        PlayableVideo back = PlayableVideo$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        assertEquals("raw.mp4 a.m3u8", back.getRaw() + " " + back.getHls());
        // The three reads share one IdentityCollection, so the third resolves to the same instance
        // as a while b is a separate object. b, never set, reads back with an empty raw, so the
        // joined text is just raw.mp4.
        PlayableVideo a = PlayableVideo$$Parcelable.read(parcel, read), b = PlayableVideo$$Parcelable.read(parcel, read);
        assertSame(a, PlayableVideo$$Parcelable.read(parcel, read));
        assertNotSame(a, b);
        assertEquals("raw.mp4", a.getRaw() + b.getRaw());
        parcel.recycle();
    }

    @Test
    public void everyBindingInflatesAndBindsItsViews() throws Exception {
        // Each listed binding is loaded by name from the package of CurationItemSquareBinding and
        // inflated with a themed inflater.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
        for (String name : ("CurationItemCircleScroll CurationItemLongRectangle CurationItemLongRectangleScroll CurationItemRectangle"
                + " CurationItemRectangleScroll CurationItemRectangleVert CurationItemRectangleVertScroll CurationItemSquare FragmentSetting"
                + " FragmentSignup FragmentSingleFeed FragmentSocial FragmentUpload FragmentUserProfile").split(" ")) {
            Class<?> type = Class.forName(CurationItemSquareBinding.class.getPackage().getName() + "." + name + "Binding");
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = (View) type.getMethod("getRoot").invoke(binding);
            // Every public instance field must be the view found under the root by its id. Its
            // resource entry name must also equal the field name, ignoring underscores and case,
            // so text_login_as matches textLoginAs.
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                View v = (View) f.get(binding);
                assertSame(name + "." + f.getName(), v, root.findViewById(v.getId()));
                assertTrue(f.getName(), context.getResources().getResourceEntryName(v.getId()).replace("_", "").equalsIgnoreCase(f.getName()));
            }
        }
        // Taking tvLine2 out of an inflated square item makes bind() throw a NullPointerException
        // that names the missing id with its package.
        View square = inflater.inflate(R.layout.curation_item_square, null), line2 = square.findViewById(R.id.tvLine2);
        ((ViewGroup) line2.getParent()).removeView(line2);
        try {
            CurationItemSquareBinding.bind(square);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: " + context.getPackageName() + ":id/tvLine2", e.getMessage());
        }
    }
}
