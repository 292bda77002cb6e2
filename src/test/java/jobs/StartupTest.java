/*
 * Checks what SplashActivity does at launch: which remote settings end up in MyApplication's
 * static fields, and how a switch file on the shared content server can block the app. Each test
 * prepares its input before launching. That input is either a changed copy of
 * stubs/remote-config.json passed to useSettings, or a temporary server root built by
 * launchWithSwitchFile. The test then polls with runUntil until ads start or the splash finishes.
 * Whether the ad network started is read only from the log tag MyApp. The app keeps this state in
 * static fields, so AppTestBase.resetApp and then freshProcess must run before every test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testing.AppTestBase;

public class StartupTest extends AppTestBase {
    @Before
    public void freshProcess() {
        // resetApp leaves this field alone. Without clearing it, a value loaded by an earlier test
        // would break the assertNull in aGroupWithAKeyMissingKeepsItsDefaults. JUnit runs the
        // superclass @Before first, so this runs after resetApp.
        MyApplication.admobRewarded = null;
    }

    @Test
    public void startAppliesRemoteSettingsAndStartsTheNetwork() throws Exception {
        JSONObject settings = settings();
        // 7 differs from the 5 that resetApp sets, so the assert on maxAdClicks can only pass if
        // the remote value was applied.
        adSettings(settings).put("max_total_ad_click", 7);
        useSettings(settings);
        launch();
        // runUntil gives up silently after 20 s, so the assertTrue that follows is what turns a
        // timeout into a failure.
        runUntil(() -> admobStarted());
        assertTrue(admobStarted());
        // The expected ids and numbers are the ones in the shipped group returned by adSettings,
        // apart from max_total_ad_click.
        assertEquals("admob", MyApplication.adType);
        assertEquals("ca-app-pub-0000000000000000/1000000001", MyApplication.admobInterstitialHome);
        assertEquals("ca-app-pub-0000000000000000/1000000002", MyApplication.admobOpenApp);
        assertEquals("ca-app-pub-0000000000000000/1000000003", MyApplication.admobRewarded);
        assertEquals("applovin-mrec", MyApplication.applovinRectangle);
        assertEquals("200000001", MyApplication.startAppId);
        assertEquals(2, MyApplication.intervalInterstitial);
        assertEquals(7, MyApplication.maxAdClicks);
        assertTrue(MyApplication.configLoaded);
        assertFalse(MyApplication.blockAds);
    }

    @Test
    public void aGroupWithAKeyMissingKeepsItsDefaults() throws Exception {
        JSONObject settings = settings();
        // Only three keys are removed. The asserts below still expect values that stay in the
        // file, such as admobInterstitialHome, to keep their defaults ("" and an interval of 3),
        // not the file's values.
        adSettings(settings).remove("admob_rewarded");
        adSettings(settings).remove("applovin_rectangle");
        adSettings(settings).remove("max_total_ad_click");
        useSettings(settings);
        launch();
        runUntil(() -> admobStarted());
        assertEquals("", MyApplication.admobInterstitialHome);
        assertEquals("", MyApplication.admobOpenApp);
        // Null only because freshProcess cleared it. The app does not set this field itself when
        // the key is missing.
        assertNull(MyApplication.admobRewarded);
        assertEquals("", MyApplication.applovinInterstitialHome);
        assertEquals(3, MyApplication.intervalInterstitial);
        // 5 is the value resetApp wrote, so this shows that no remote value replaced it.
        assertEquals(5, MyApplication.maxAdClicks);
        assertEquals("4000001", MyApplication.unityGameId);
    }

    @Test
    public void switchFileBlocksAdsAndClosesTheApp() throws Exception {
        // Both flags are true in the served file test/test.json; the split into blockApp and
        // blockAds is not asserted here.
        SplashActivity splash = launchWithSwitchFile("{\"devstudio\": {\"makan_taik\": true, \"makan_sampah\": true}}");
        // Waits in real time only, without idling the main looper, so nothing queued on the main
        // thread runs until the background fetch sets blockApp. After 10 s it gives up and leaves
        // the failure to the asserts below.
        long end = System.currentTimeMillis() + 10000;
        while (!MyApplication.blockApp && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        runUntil(() -> splash.isFinishing());
        assertTrue(splash.isFinishing());
        // The blocked splash finishes without starting any activity, so the gallery is never
        // opened.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Blocking overwrites the ad ids with these fixed values rather than clearing them.
        assertEquals("ZZZ", MyApplication.admobInterstitialHome);
        assertEquals("ZZZ", MyApplication.applovinRectangle);
        assertEquals("000000000", MyApplication.startAppId);
        assertEquals("0000000", MyApplication.unityGameId);
        // Lets another second of app time pass, to show that the ad network does not start later
        // either.
        run(1000);
        assertFalse(admobStarted());
    }

    @Test
    public void noAnswerFromTheSwitchFileIsToldAndAdsStillStart() throws Exception {
        // With no file written, the server answers the request with 404, and the app reports it in
        // a toast but still starts ads.
        launchWithSwitchFile(null);
        runUntil(() -> admobStarted());
        assertTrue(admobStarted());
        assertEquals("Couldn't get json from server. Check LogCat for possible errors!",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badSwitchFileIsToldAndAdsStillStart() throws Exception {
        // Truncated JSON makes the app show a parsing-error toast, but startup still goes on.
        launchWithSwitchFile("{\"devstudio\": ");
        runUntil(() -> admobStarted());
        assertTrue(admobStarted());
        assertEquals("Json parsing error", ShadowToast.getTextOfLatestToast());
    }

    /** Serves only this switch file (none when null), launches and lets the settings load. */
    private static SplashActivity launchWithSwitchFile(String switchFile) throws Exception {
        // A fresh directory per call, so a switch file from one test never stays around for the
        // next. serve only points the shared server at it.
        File root = Files.createTempDirectory("content").toFile();
        root.deleteOnExit();
        if (switchFile != null) {
            // The app fetches the path /test/test.json, so the file must sit at
            // root/test/test.json.
            File test = new File(root, "test");
            test.mkdir();
            Files.write(new File(test, "test.json").toPath(), switchFile.getBytes("UTF-8"));
        }
        serve(root.getPath());
        SplashActivity splash = launch();
        // Runs what launch posted to the main thread once, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** MobileAds reported its adapters to the app's AdInitListener. */
    private static boolean admobStarted() {
        // Any entry under tag MyApp counts, so another log under the same tag would also read as
        // started.
        return !ShadowLog.getLogsForTag("MyApp").isEmpty();
    }
}
