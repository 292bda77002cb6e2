/*
 * Robolectric tests of the gallery grid: titles, thumbnails, lock icons, opening the viewer,
 * interstitials for each ad type, and unlocking a group with a rewarded ad. Settings from
 * settings() are changed through adSettings and passed to useSettings before startGallery.
 * opensDirectly and opensAfterAd tap a row and then advance the clock 500 ms, so ad callbacks and
 * the next ad load finish before the following tap. Unlocked positions are stored under "owned" in
 * the preferences that AppInitializer reads, which is how an unlock survives a restart. row only
 * reaches positions that the grid has laid out.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.saiyanzhtd.R;
import com.galretra.development.ImageViewer;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.google.firebase.messaging.FirebaseMessaging;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.ads.GalleryAdapter;
import storage.AppInitializer;
import testing.AppTestBase;

public class GalleryTest extends AppTestBase {
    static final String URL = "http://content.example/htd/saiyanzhtd/";

    @Test
    public void galleryShowsGroupsWithThumbnailsAndLocks() {
        // Topics are cleared first, so the check further down sees only the subscription made
        // during this start.
        FirebaseMessaging.getInstance().topics.clear();
        MainActivity main = startGallery();
        // Thumbnails load asynchronously, so the test waits for the first one.
        runUntil(() -> ((android.widget.ImageView) row(main, 0).findViewById(R.id.img_android)).getDrawable() != null);
        assertEquals("Saiyan HD Wallpapers", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("goku", ((TextView) row(main, 0).findViewById(R.id.tv_android)).getText());
        assertNotNull(((android.widget.ImageView) row(main, 0).findViewById(R.id.img_android)).getDrawable());
        // With the default settings, group 0 is free and group 2 is locked.
        assertEquals(View.GONE, lock(main, 0));
        assertEquals(View.VISIBLE, lock(main, 2));
        assertEquals("General", main.getSystemService(NotificationManager.class).getNotificationChannel("general").getName());
        assertTrue(FirebaseMessaging.getInstance().topics.contains("com.NoYouFall.saiyanzhtd_news"));
        assertNotNull(main.reviewInfo);
        // The default ad type makes no StartApp banner.
        assertNull(main.startAppBanner);
        // With protection off, no licence dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void protectedAppShowsLicenceDialogThatClosesGallery() throws Exception {
        JSONObject settings = settings();
        // protect_app makes the gallery show a licence dialog that cannot be cancelled; its
        // positive button finishes the gallery once the clock has moved on.
        adSettings(settings).put("protect_app", true);
        useSettings(settings);
        MainActivity main = startGallery();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingGroupOpensViewerWithItsFiles() {
        MainActivity main = startGallery();
        tap(main, 0);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        // ASSET_NAME is URL followed by the group's name, and ASSET_LIST holds that group's file
        // names.
        assertEquals(URL + "goku", viewer.getStringExtra("ASSET_NAME"));
        assertEquals(Arrays.asList("1.png", "2.png", "3.png"), viewer.getStringArrayListExtra("ASSET_LIST"));
    }

    @Test
    public void adMobInterstitialEveryIntervalUntilMaxAdClicks() throws Exception {
        JSONObject settings = settings();
        // Caps the ad count at 3 for the last step of this test.
        adSettings(settings).put("max_total_ad_click", 3);
        useSettings(settings);
        MainActivity main = startGallery();
        opensDirectly(main, 0);
        // With the default interval, only the second tap shows an interstitial before the viewer.
        opensAfterAd(main, 1, "vegeta");
        opensDirectly(main, 0);
        // A new interstitial is loaded again after the first one was shown.
        assertNotNull(main.adapter.interstitialAd);
        // Raising adCounter to the cap of 3 stops interstitials, so the fourth tap opens the
        // viewer directly.
        MyApplication.adCounter = 3;
        opensDirectly(main, 1);
    }

    @Test
    public void startAppShowsMrecAndInterstitialBeforeViewer() throws Exception {
        JSONObject settings = settings();
        // With an interval of 3, the first two taps open the viewer directly and the third shows
        // an ad first.
        adSettings(settings).put("ad_type", "startapp").put("interval_interstitial_home", 3);
        useSettings(settings);
        StartAppSDK.appId = null; // as in a new process, the splash loads its ad before init
        MainActivity main = startGallery();
        assertTrue(main.startAppBanner.loaded);
        opensDirectly(main, 0);
        opensDirectly(main, 1);
        opensAfterAd(main, 1, "vegeta");
    }

    @Test
    public void appLovinShowsMrecAndInterstitialBeforeViewer() throws Exception {
        useAdType("applovin");
        MainActivity main = startGallery();
        assertTrue(main.bannerLoaded);
        // The AppLovin MREC uses the ad unit id given in the settings.
        assertEquals("applovin-mrec", main.appLovinBanner.adUnitId);
        opensDirectly(main, 0);
        opensAfterAd(main, 1, "vegeta");
    }

    @Test
    public void unityShowsInterstitialBeforeViewer() throws Exception {
        useAdType("unity");
        MainActivity main = startGallery();
        opensDirectly(main, 0);
        opensAfterAd(main, 1, "vegeta");
    }

    @Test
    public void watchingRewardedAdUnlocksGroup() {
        MainActivity main = startGallery();
        tap(main, 2);
        // A locked group starts no viewer; a dialog is shown instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        assertEquals("Cancel", text(dialog, R.id.btn_cancel));
        assertEquals("Watch ad", text(dialog, R.id.btn_watch_ad));
        dialog.findViewById(R.id.btn_watch_ad).performClick();
        // Watching the ad grants the reward after the clock runs, and position 2 is then saved as
        // the JSON list "[2]".
        run(500);
        assertEquals("[2]", AppInitializer.storage.preferences.getString("owned", null));
        assertEquals(View.GONE, lock(main, 2));
        // The same dialog is reused, and its title and body change to the unlocked message.
        assertEquals("Congratulations !", text(dialog, R.id.judul));
        assertEquals("This item now is unlocked", text(dialog, R.id.isi));
    }

    @Test
    public void ownedGroupStaysUnlockedAfterRestart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.NoYouFall.saiyanzhtd", 0)
                .edit().putString("owned", "[2]").commit();
        MainActivity main = startGallery();
        assertEquals(View.GONE, lock(main, 2));
        // A saved position both hides the lock and lets a tap open the viewer without the dialog.
        opensDirectly(main, 2);
    }

    @Test
    public void watchAdWithNoAdReadyToastsAndLoadsAnother() throws Exception {
        useAdType("startapp");
        MainActivity main = startGallery();
        tap(main, 2);
        Button watch = ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_ad);
        watch.performClick();
        // The first click finds no rewarded ad ready, so it shows a toast and leaves the group
        // locked.
        assertEquals("Something wrong !!! try again in a few moments, or restart this app.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lock(main, 2));
        // Meanwhile another ad loads, so the second click unlocks the group.
        run(500);
        watch.performClick();
        run(500);
        assertEquals(View.GONE, lock(main, 2));
    }

    static void opensDirectly(MainActivity main, int position) {
        tap(main, position);
        assertNotNull(shadowOf(main).getNextStartedActivity());
        // Lets any pending ad load or callback finish before the next tap.
        run(500);
    }

    static void opensAfterAd(MainActivity main, int position, String name) {
        tap(main, position);
        // Nothing starts right away, because the interstitial is shown first; the viewer for the
        // named group starts only after the clock has run.
        assertNull(shadowOf(main).getNextStartedActivity());
        run(500);
        assertEquals(URL + name, shadowOf(main).getNextStartedActivity().getStringExtra("ASSET_NAME"));
        // After an interstitial, GalleryAdapter.adCounter reads 1.
        assertEquals(1, GalleryAdapter.adCounter);
    }

    static void tap(MainActivity main, int position) {
        row(main, position).findViewById(R.id.img_android).performClick();
    }

    static int lock(MainActivity main, int position) {
        return row(main, position).findViewById(R.id.lockedItem).getVisibility();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static View row(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Returns null for a position that is not laid out, which would throw here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
