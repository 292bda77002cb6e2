/*
 * Robolectric tests of the app-open ad shown when the user returns to the gallery, and of its
 * absence while the splash is showing. gallery() builds MainActivity from the intent the splash
 * started, through an ActivityController, so the tests can drive its lifecycle. backAndForth takes
 * an activity through pause, stop, restart and resume and then advances the clock 500 ms, letting
 * an ad show and the next one load. AppOpenAdManager.adShowCount is static and counts across these
 * calls.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testing.AppTestBase;

public class ReturnAdTest extends AppTestBase {
    @Test
    public void returningToGalleryShowsAppOpenAdAndLoadsNext() {
        ActivityController<MainActivity> main = gallery();
        // No app-open ad is shown on the first opening of the gallery.
        assertEquals(0, AppOpenAdManager.adShowCount);
        backAndForth(main);
        assertEquals(1, AppOpenAdManager.adShowCount);
        backAndForth(main);
        // Each return adds one show, so a new ad must be loaded between returns.
        assertEquals(2, AppOpenAdManager.adShowCount);
    }

    @Test
    public void noReturnAdDuringSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        runUntil(() -> MyApplication.configLoaded);
        run(200);
        // Twice: the splash started before AppOpenAdManager, so its first stop isn't counted.
        backAndForth(splash);
        backAndForth(splash);
        // Returning to the splash neither finishes it nor shows an ad.
        assertFalse(splash.get().isFinishing());
        assertEquals(0, AppOpenAdManager.adShowCount);
    }

    @Test
    public void unityReturnAdShowsOnResume() throws Exception {
        useAdType("unity");
        ActivityController<MainActivity> main = gallery();
        main.pause().stop().restart();
        // For Unity, the ad is only marked pending at restart and is shown once the activity
        // resumes.
        assertTrue(AppOpenAdManager.pendingReturnAd);
        main.resume();
        run(500);
        assertFalse(AppOpenAdManager.pendingReturnAd);
        assertTrue(AppOpenAdManager.unityReturnLoaded);
    }

    static ActivityController<MainActivity> gallery() {
        SplashActivity splash = launch();
        runUntil(() -> splash.isFinishing());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        run(1000);
        return main;
    }

    static void backAndForth(ActivityController<? extends Activity> c) {
        c.pause().stop().restart().resume();
        run(500);
    }
}
