package com.beldetia.radio.mobile.app.radio_unisba;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.ApiStandIn;

/**
 * Starts the API stand-in before each test and points the app's API settings at it; helpers to
 * log a user in, launch MainActivity and wait for answers posted to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiStandIn api;
    protected Context context;

    @Before
    public void startStandIn() throws Exception {
        api = new ApiStandIn().start();
        context = RuntimeEnvironment.getApplication();
        // commit() rather than apply() so the values are written before the activity under test
        // reads them. All three base URLs point at the one api server.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("api_base_url", api.baseUrl())
                .putString("analytics_base_url", api.baseUrl())
                .putString("payment_base_url", api.baseUrl())
                .commit();
    }

    @After
    public void stopStandIn() {
        api.stop();
    }

    protected static JsonObject json(String singleQuoted) {
        // Lets tests write JSON with single quotes. Every single quote becomes a double quote, so
        // values passed in must not contain one.
        return JsonParser.parseString(singleQuoted.replace('\'', '"')).getAsJsonObject();
    }

    /** Adds an account "First Last" @username to the stand-in and stores its session. */
    protected String logIn(String first, String last, String username, String phone) {
        String token = "token-" + username;
        // When phone is null the key is left out of the account JSON entirely; it is not sent as
        // null.
        String id = api.addAccount(json("{'id':'user-" + username + "','firstName':'" + first + "','lastName':'" + last
                + "','username':'" + username + "'" + (phone == null ? "" : ",'phone':'" + phone + "'") + "}"),
                token, "app-" + username);
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("userId", id).putString("appUserId", "app-" + username)
                .commit();
        return id;
    }

    protected MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected static boolean waitFor(BooleanSupplier condition) {
        // Wall-clock deadline, because answers come from other threads and idling the looper alone
        // does not wait for them.
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            // Gives false instead of throwing, so the caller decides whether a timeout fails the
            // test.
            if (System.currentTimeMillis() > deadline) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt counts as the condition not being met.
                return false;
            }
        }
    }

    /** Lets pending network answers arrive and runs what they post. */
    protected static void idle() {
        // A fixed 300 ms with no condition to end early, so waitFor is the better choice when a
        // test waits on a known result.
        long deadline = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out the window so lists create their rows. */
    protected static void layout(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // A fixed 1080x1920 px window. Rows below that height are not created, so rowTexts only
        // sees rows that fit.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        View v = root.findViewById(id);
        // Null when the id is missing or is not a TextView.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The texts of view id in each laid-out row of the list. */
    protected static java.util.List<String> rowTexts(RecyclerView list, int id) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Child views are only the laid-out rows, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    protected static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
