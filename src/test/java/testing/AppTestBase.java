/*
 * Shared base for the app's Robolectric tests. Before every test it sets the static state of
 * MyApplication, MainActivity, GalleryAdapter and AppOpenAdManager back to fixed values, and
 * points the content server at stubs/content. Settings reach the app through the remote.config
 * system property: useSettings points it at a temp copy of stubs/remote-config.json, and
 * restoreSettings clears it. App time moves only through run and runUntil. These alternate short
 * real sleeps for background threads with 100 ms steps of the paused main looper. follow and
 * startGallery chain the activities the splash starts.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.GalleryAdapter;
import host.ContentServer;

/** Runs the app from its manifest with settings from a remote.config file and the content server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static and never stopped here, so one server on the fixed ports 80 and 443 serves every test
     * class in the JVM. Tests change only its root.
     */
    static ContentServer server;

    @Before
    public void resetApp() throws Exception {
        // The app keeps its state in static fields, which outlive one test.
        MyApplication.blockAds = false;
        MyApplication.blockApp = false;
        MyApplication.loadFailed = false;
        MyApplication.configLoaded = false;
        MyApplication.appSuspended = false;
        MyApplication.protectApp = false;
        // 5 is the value the startup tests expect when max_total_ad_click is not applied.
        MyApplication.maxAdClicks = 5;
        MyApplication.adCounter = 0;
        MyApplication.remoteConfigJson = null;
        MyApplication.cachedAssets = null;
        MainActivity.items.clear();
        GalleryAdapter.adCounter = 1;
        AppOpenAdManager.isShowingAd = AppOpenAdManager.adShowing = AppOpenAdManager.pendingReturnAd = false;
        AppOpenAdManager.unityAdLoaded = AppOpenAdManager.unityReturnLoaded = false;
        AppOpenAdManager.adShowCount = 0;
        // Runs after the field resets so each test starts on stubs/content, even if the last one
        // served a temporary folder.
        serve("stubs/content");
    }

    @After
    public void restoreSettings() {
        // Without this, the next test would still read the previous test's settings file.
        System.clearProperty("remote.config");
    }

    /** Serves the content stand-in from folder (one server for the whole run). */
    protected static void serve(String folder) throws Exception {
        // Only the first call starts the server. Later calls just change the root, so the folder
        // given to the constructor is overwritten anyway.
        if (server == null) {
            server = new ContentServer(folder).start();
        }
        // Relative folders resolve against the working directory, and normalize keeps the server's
        // startsWith check working on paths with "..".
        server.root = Paths.get(folder).toAbsolutePath().normalize();
    }

    /** The shipped settings, to change and hand to useSettings. */
    protected static JSONObject settings() throws Exception {
        // Reads the file on every call, so each test gets its own copy to change.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/remote-config.json"))));
    }

    protected static JSONObject adSettings(JSONObject settings) throws Exception {
        // getJSONObject throws JSONException if the ad_type object or the app's package key is
        // missing.
        return settings.getJSONObject("ad_type").getJSONObject("com.NoYouFall.saiyanzhtd");
    }

    /** Makes the Firebase stand-in serve these settings. */
    protected static void useSettings(JSONObject settings) throws Exception {
        // A new file each time, deleted when the JVM exits rather than after the test.
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), settings.toString().getBytes("UTF-8"));
        System.setProperty("remote.config", file.getPath());
    }

    protected static void useAdType(String adType) throws Exception {
        JSONObject settings = settings();
        adSettings(settings).put("ad_type", adType);
        useSettings(settings);
    }

    /** Lets app time pass on the main looper while background threads run in real time. */
    protected static void run(long millis) {
        // App time moves in whole 100 ms steps with 3 ms of real time each. For example, millis
        // 150 takes two steps and advances 200 ms.
        for (long t = 0; t < millis; t += 100) {
            sleep(3);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs until the condition holds, for at most 20 s of real time. */
    protected static void runUntil(BooleanSupplier condition) {
        // The condition is checked before each step, and a timeout is not an error; callers assert
        // the condition themselves afterwards.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown unchecked so the time helpers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    protected static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** The activity that from started, as Android would create it, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        // The shadow hands out each started intent once, so a second call moves on to the next one
        // or gives null.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents without a component name give null instead of an activity.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            // A class the app names but the test classpath lacks fails the test.
            throw new AssertionError(e);
        }
    }

    /** Launches the app and runs the splash until it opens the gallery. */
    protected static MainActivity startGallery() {
        SplashActivity splash = launch();
        // Returns after 20 s even if the splash never finishes; follow then gives null.
        runUntil(() -> splash.isFinishing());
        MainActivity main = follow(splash);
        // Gives the gallery one second of app time to load its content.
        run(1000);
        return main;
    }
}
