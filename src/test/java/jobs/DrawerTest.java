/*
 * Robolectric tests of the gallery's navigation drawer and its back-button handling. select clears
 * any intents already recorded, triggers a menu item and returns the next started intent, or null
 * when the item starts nothing. The back tests trace the order: an open drawer is closed first,
 * then back shows the exit dialog, which can rate, cancel or finish the gallery. After a failed
 * load, back shows the clear-data dialog instead. The ad type set by useAdType decides whether the
 * exit dialog carries a banner.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.NoYouFall.saiyanzhtd.R;
import com.galretra.development.AppsActivity;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestBase;

public class DrawerTest extends AppTestBase {
    static final String WEB = "http://play.google.com/store/apps/details?id=com.NoYouFall.saiyanzhtd";

    @Test
    public void drawerItemsDoTheirActions() {
        MainActivity main = startGallery();
        // The home item starts no activity.
        assertNull(select(main, R.id.nav_home));
        assertEquals(AppsActivity.class.getName(), select(main, R.id.nav_more_apps).getComponent().getClassName());
        assertEquals("market://details?id=com.NoYouFall.saiyanzhtd", select(main, R.id.nav_rate).getDataString());
        Intent share = select(main, R.id.nav_share);
        // Share is wrapped in a chooser; the SEND intent inside it carries a text holding the web
        // store link.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(WEB));
        select(main, R.id.nav_exit);
        assertTrue(main.nativeDialog.isShowing());
        // The exit dialog is dismissed so the next check sees only the clear-data dialog opened by
        // nav_exit_clear.
        main.nativeDialog.dismiss();
        select(main, R.id.nav_exit_clear);
        assertTrue(main.exitDialog.isShowing());
    }

    @Test
    public void rateFallsBackToWebWithoutStore() {
        MainActivity main = startGallery();
        // With activity checking on and only the web URL registered, the market intent cannot
        // start and rate must use the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), new ResolveInfo());
        assertEquals(WEB, select(main, R.id.nav_rate).getDataString());
    }

    @Test
    public void backClosesDrawerThenAsksToExit() throws Exception {
        useAdType("startapp");
        MainActivity main = startGallery();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opens without animation, so the drawer counts as open straight away.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        // Advances the clock so the drawer's close animation can run after back.
        run(1000);
        // Robolectric doesn't draw: one frame lets the close animation settle.
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        run(100);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.nativeDialog.isShowing());
        // With the drawer closed, this second back shows the exit dialog.
        main.onBackPressed();
        assertTrue(main.nativeDialog.isShowing());
        RelativeLayout banner = main.nativeDialog.findViewById(R.id.startAppMerc);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The gallery's own banner view is moved into the dialog's container as its first child.
        assertEquals(main.startAppBanner, banner.getChildAt(0));
        main.nativeDialog.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=com.NoYouFall.saiyanzhtd", shadowOf(main).getNextStartedActivity().getDataString());
        // Cancel only closes the dialog; the gallery keeps running.
        main.nativeDialog.findViewById(R.id.cancel).performClick();
        assertFalse(main.nativeDialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        main.nativeDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
        // Exiting also empties the static items list.
        assertTrue(MainActivity.items.isEmpty());
    }

    @Test
    public void exitDialogOpensWithoutAStartAppBanner() throws Exception {
        useAdType("startapp");
        SplashActivity splash = launch();
        runUntil(() -> splash.isFinishing());
        // The gallery starts with no network, so it makes no banner.
        shadowOf(SplashTest.connectivity()).setActiveNetworkInfo(null);
        MainActivity main = follow(splash);
        main.onBackPressed();
        assertTrue(main.nativeDialog.isShowing());
        // The dialog still opens, with its banner container left empty.
        assertEquals(0, ((RelativeLayout) main.nativeDialog.findViewById(R.id.startAppMerc)).getChildCount());
    }

    @Test
    public void backAfterLoadFailureOffersClearingData() {
        MainActivity main = startGallery();
        // The failure flag is set after the gallery has loaded its items, so the clear-data dialog
        // depends on the flag alone and not on an empty list.
        MyApplication.loadFailed = true;
        assertFalse(MainActivity.items.isEmpty());
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        assertFalse(main.nativeDialog.isShowing());
        main.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
        // Exit from the clear-data dialog also finishes the gallery and empties the static items
        // list.
        assertTrue(MainActivity.items.isEmpty());
    }

    static Intent select(MainActivity main, int id) {
        shadowOf(main).clearNextStartedActivities();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        return shadowOf(main).getNextStartedActivity();
    }
}
