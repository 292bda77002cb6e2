/*
 * Robolectric tests of the splash screen: the online count-up that opens the gallery, the offline
 * message, the redirect for a suspended app, leaving during the count, load errors and the
 * 13-second timeout with their clear-data back action, a partly bad asset list, and consent
 * handling. Tests change settings through settings() and useSettings, or change the network
 * through connectivity(), before or just after launch. text reads the splash's loading line, and
 * backClearsData presses back and checks that the app finished and had its user data cleared.
 * MainActivity.items is static, so the tests check it to see whether the gallery's data was
 * loaded.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.NoYouFall.saiyanzhtd.R;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestBase;

public class SplashTest extends AppTestBase {
    static final String ERROR = "Loading data error\nPlease restart \nOr clear data this app";

    @Test
    public void onlineSplashCountsUpAndOpensTheGallery() {
        SplashActivity splash = launch();
        List<Long> counts = new ArrayList<>();
        runUntil(() -> {
            String text = text(splash);
            // While counting, the line shows a plain number; the samples are taken at each poll.
            if (text.matches("\\d+")) {
                counts.add(Long.valueOf(text));
            }
            return splash.isFinishing();
        });
        assertEquals("^_^", text(splash));
        // The count must pass through the middle range and reach both 97 and 99, and it never goes
        // down.
        assertTrue(counts.stream().anyMatch(c -> c > 50 && c < 80));
        assertTrue(counts.contains(97L) && counts.contains(99L));
        for (int i = 1; i < counts.size(); i++) {
            assertTrue(counts.get(i) >= counts.get(i - 1));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("ROTATION"));
        // The splash fills the static items list with the three groups before opening the gallery.
        assertEquals(3, MainActivity.items.size());
        assertEquals("goku", ((app.ads.AdHolder) MainActivity.items.get(0)).name);
    }

    @Test
    public void offlineSplashSaysSo() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        // Even after 15 seconds with no network, the splash keeps showing the offline state and
        // does not finish.
        run(15000);
        assertEquals("No Internet Connection", text(splash));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.img_no_internet).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar1).getVisibility());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void suspendedAppOpensTheRedirectAndCloses() throws Exception {
        JSONObject settings = settings();
        settings.getJSONObject("json_assets").put("link_redirect", "https://example.com/moved")
                .put("is_app_suspended", true);
        useSettings(settings);
        SplashActivity splash = launch();
        runUntil(() -> splash.isFinishing());
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/moved", view.getDataString());
        run(20000);
        // Twenty seconds later nothing else has started, and no groups were ever loaded.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(MainActivity.items.isEmpty());
    }

    @Test
    public void splashLeftWhileCountingOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        SplashActivity splash = controller.get();
        // Waits until the count has begun, then leaves and destroys the splash.
        runUntil(() -> splash.progress > 0);
        splash.onBackPressed();
        controller.pause().stop().destroy();
        run(20000);
        // Timers still pending after destroy must not open the gallery.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedFetchOrMissingKeyShowsErrorAndBackClearsData() throws Exception {
        // The property names a config path that does not exist, so the settings fetch fails.
        System.setProperty("remote.config", "stubs/no-such-config.json");
        SplashActivity failed = launch();
        runUntil(() -> MyApplication.loadFailed);
        assertEquals(ERROR, text(failed));
        assertTrue(backClearsData(failed));

        JSONObject noName = settings();
        // A settings file without app_name counts as a load error too; the progress bar is hidden
        // and back is armed to clear data.
        noName.getJSONObject("json_assets").remove("app_name");
        useSettings(noName);
        SplashActivity splash = launch();
        runUntil(() -> ERROR.equals(text(splash)));
        assertEquals(ERROR, text(splash));
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar1).getVisibility());
        assertTrue(splash.clearDataOnBack);
    }

    @Test
    public void noSettingsWithin13SecondsShowsErrorAndBackClearsData() {
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idle();
        // The first settings fetch has not answered yet (a slow network) while the splash waits.
        MyApplication.configLoaded = false;
        run(12500);
        assertFalse(MyApplication.loadFailed);
        run(1000);
        // No error at 12.5 seconds but one by 13.5 seconds shows that the timeout falls between
        // the two.
        assertTrue(MyApplication.loadFailed);
        assertEquals(ERROR, text(splash));
        assertTrue(backClearsData(splash));
    }

    @Test
    public void aBadAssetEntryKeepsTheGroupsBeforeIt() throws Exception {
        JSONObject settings = settings();
        // Removing photo from the second entry stops parsing there, so only the group before it is
        // kept.
        settings.getJSONObject("json_assets").getJSONArray("asset_list").getJSONObject(1).remove("photo");
        useSettings(settings);
        SplashActivity splash = launch();
        runUntil(() -> splash.isFinishing());
        assertEquals(1, MainActivity.items.size());
        assertEquals("goku", ((app.ads.AdHolder) MainActivity.items.get(0)).name);
        // The gallery still opens with the groups that were parsed.
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentInTheEeaIsAskedStoredAndTheSplashGoesOn() {
        // A German locale puts the device in the EEA, so consent is asked for.
        RuntimeEnvironment.setQualifiers("de-rDE");
        SplashActivity splash = launch();
        runUntil(() -> splash.isFinishing());
        assertEquals(3, splash.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0)
                .getInt("consent_status", 0));
        // After consent, an interstitial is loaded before the gallery opens.
        assertNotNull(splash.interstitialAd);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentUpdateFailureStillGoesOn() {
        SplashActivity splash = launch();
        // The connection drops while the splash loads.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        runUntil(() -> splash.isFinishing());
        assertEquals(0, splash.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0)
                .getInt("consent_status", 0));
        // The splash still goes on with all three groups and opens the gallery.
        assertEquals(3, MainActivity.items.size());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(SplashActivity splash) {
        return ((TextView) splash.findViewById(R.id.loading_splash)).getText().toString();
    }

    static boolean backClearsData(SplashActivity splash) {
        splash.onBackPressed();
        // Robolectric records it on the package manager of the context that asked.
        return splash.isFinishing() && ((ShadowApplicationPackageManager) shadowOf(splash.getPackageManager()))
                .getClearedApplicationUserDataPackages().contains(splash.getPackageName());
    }

    static ConnectivityManager connectivity() {
        // This is the application's connectivity manager, which the tests change through its
        // shadow.
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
