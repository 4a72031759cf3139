// Starts the app in Robolectric against the API stand-in and prints what the screen and its drawer show.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Not named like a test, so `mvn test` skips it; README runs it with
 * `mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        ApiStandIn api = new ApiStandIn().start();
        try {
            String userId = api.addAccount(json("{'id':'user-rina','firstName':'Rina','lastName':'Putri',"
                    + "'username':'rina','phone':'0800000001','images':{}}"), "token-rina", "app-rina");
            api.setStats(userId, 12, 7);
            String radioId = api.addRadio(json("{'id':'radio-1','name':'Campus Radio','frequency':'101.1','band':'FM',"
                    + "'hosts':[{'name':'Dewi'},{'name':'Arif'}],"
                    + "'shows':[{'name':'Morning Talk','schedule':'Mon-Fri 06:00'},{'name':'Night Jazz','schedule':'Sat 21:00'}]}"));
            api.addContent(radioId, json("{'id':'rc-1','contentType':'radio-content','name':'Morning Talk, part 1'}"));
            api.addContent(radioId, json("{'id':'rc-2','contentType':'radio-content','name':'Night Jazz, part 1'}"));
            api.addPopup("app-rina", json("{'id':'welcome','type':'banner','title':'Welcome to Campus Radio',"
                    + "'message':'Listen live every day','imageUrl':''}"));

            Context context = RuntimeEnvironment.getApplication();
            context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                    .putString("api_base_url", api.baseUrl())
                    .putString("analytics_base_url", api.baseUrl())
                    .putString("payment_base_url", api.baseUrl())
                    .commit();
            context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                    .putString("token", "token-rina")
                    .putString("userId", userId)
                    .putString("appUserId", "app-rina")
                    .commit();

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View nav = activity.findViewById(R.id.nav_view);

            // The answers come back on OkHttp threads and are posted to the main looper.
            long deadline = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < deadline && !loaded(activity, nav)) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }

            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();

            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            CharSequence title = toolbar != null && toolbar.getTitle() != null ? toolbar.getTitle() : activity.getTitle();
            System.out.println("Toolbar: " + title);
            TextView popupTitle = startupTitle(activity);
            System.out.println("Startup dialog: " + (popupTitle == null ? "(none)" : popupTitle.getText()));
            System.out.println("Drawer open: " + drawer.isDrawerOpen(GravityCompat.START));
            System.out.println("  name:      " + text(nav, R.id.tvName));
            System.out.println("  username:  " + text(nav, R.id.tvUsername));
            System.out.println("  followers: " + text(nav, R.id.tvFollower));
            System.out.println("  following: " + text(nav, R.id.tvFollowing));
            System.out.println("  beta:      " + text(nav, R.id.tvBeta));
            RecyclerView menu = nav.findViewById(R.id.rvDrawer);
            int total = menu.getAdapter() == null ? 0 : menu.getAdapter().getItemCount();
            System.out.println("  menu (" + menu.getChildCount() + " of " + total + " rows laid out):");
            for (int i = 0; i < menu.getChildCount(); i++) {
                System.out.println("    - " + text(menu.getChildAt(i), R.id.tvName));
            }
            System.out.println("Requests to the stand-in:");
            for (String request : api.requests()) {
                System.out.println("  " + request);
            }
        } finally {
            api.stop();
        }
    }

    /** True once the drawer header shows the account and its stats and the startup popup is up. */
    private static boolean loaded(MainActivity activity, View nav) {
        return !text(nav, R.id.tvName).isEmpty() && text(nav, R.id.tvFollower).contains("Followers")
                && startupTitle(activity) != null;
    }

    private static TextView startupTitle(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("Startup");
        if (f == null) return null;
        Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
        View found = dialog != null ? dialog.findViewById(R.id.tvTitle)
                : f.getView() != null ? f.getView().findViewById(R.id.tvTitle) : null;
        return found instanceof TextView ? (TextView) found : null;
    }

    private static String text(View root, int id) {
        View v = root == null ? null : root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private static JsonObject json(String singleQuoted) {
        return JsonParser.parseString(singleQuoted.replace('\'', '"')).getAsJsonObject();
    }
}
