// Stand-in for the Android host: starts the app under Robolectric as a launcher would, lets time
// pass, follows the activities it starts and prints each screen. Not a test; run it with
//   mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretra.development.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** How long the host lets the app run, in seconds of the app's clock. */
    static final int SECONDS = Integer.getInteger("start.seconds", 20);

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ContentServer server = new ContentServer(System.getProperty("content.dir", "stubs/content")).start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            String last = "";
            for (int step = 0; step < SECONDS * 10; step++) {
                // Real time for the app's background threads and the servers, app time for its timers.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    System.out.println("HOST: " + activity.getClass().getSimpleName() + " starts " + next.getComponent().getClassName());
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
                    activity = controller.get();
                } else if (next != null) {
                    System.out.println("HOST: " + activity.getClass().getSimpleName() + " sends " + next);
                }
                String screen = describe(activity);
                if (!screen.equals(last)) {
                    System.out.println(screen);
                    last = screen;
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The activity, the texts it shows and the image views that show a picture. */
    static String describe(Activity activity) {
        List<String> parts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), parts);
        return "SCREEN " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + ": " + parts;
    }

    static void collect(View view, List<String> parts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            parts.add("\"" + ((TextView) view).getText().toString().replace("\n", " ") + "\"");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            String name = view.getId() == View.NO_ID ? "image" : view.getResources().getResourceEntryName(view.getId());
            parts.add("[" + name + " shows a picture]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), parts);
            }
        }
    }
}
