/*
 * Robolectric tests of the more-apps screen that the gallery's navigation drawer opens. They check
 * each row's name, rating, download count and call-to-action button, and which intent that button
 * starts depending on whether the listed package is installed and which store intents resolve.
 * Settings come from settings(), may be changed, and must be passed to useSettings before openApps
 * for the screen to show them. The row and text helpers only reach rows that the RecyclerView has
 * laid out.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.saiyanzhtd.R;
import com.galretra.development.AppsActivity;
import com.galretra.development.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import app.ads.AppInfo;
import testing.AppTestBase;

public class AppsTest extends AppTestBase {
    static final String KAME = "com.NoYouFall.kamehameha";

    @Test
    public void moreAppsListsOtherAppsWithIconsAndStoreLinks() {
        AppsActivity apps = openApps();
        // The default settings list two apps, a paid one at position 0 and a free one at position
        // 1.
        assertEquals(2, apps.recyclerView.getAdapter().getItemCount());
        // Icons load asynchronously, so the test waits until the second row's icon is set before
        // checking the first row.
        runUntil(() -> ((ImageView) row(apps, 1).findViewById(R.id.iconApp)).getDrawable() != null);
        View premium = row(apps, 0);
        assertNotNull(((ImageView) premium.findViewById(R.id.iconApp)).getDrawable());
        // The long name is shown cut short with two trailing dots, while the 32-character name in
        // the next test is shown whole.
        assertEquals("Saiyan Wallpapers Premium Col..", text(premium, R.id.appName));
        assertEquals(4.5f, ((RatingBar) premium.findViewById(R.id.rating_bar_App)).getRating(), 0.01);
        assertEquals("10K+", text(premium, R.id.total_download));
        assertEquals("Buy", text(premium, R.id.ctaApp));
        View free = row(apps, 1);
        assertEquals("Kamehameha Sounds", text(free, R.id.appName));
        // A free app with no download count hides that field instead of showing an empty one.
        assertEquals(View.GONE, free.findViewById(R.id.total_download).getVisibility());
        assertEquals("Install", text(free, R.id.ctaApp));
        free.findViewById(R.id.ctaApp).performClick();
        // With the package not installed, the button opens the store page through the market
        // scheme.
        assertEquals("market://details?id=" + KAME, shadowOf(apps).getNextStartedActivity().getDataString());
    }

    @Test
    public void installedAppOpensAndStoreFallsBackToWeb() throws Exception {
        JSONObject settings = settings();
        settings.getJSONObject("data_apps").getJSONArray("apps").put(new JSONObject()
                .put("package_name", "x.y").put("name", "12345678901234567890123456789012").put("total_downloads", ""));
        useSettings(settings);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = KAME;
        // Installing the package and giving it a launcher activity lets the package manager build
        // a launch intent, which turns the button into Open.
        pm.installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = KAME;
        launcher.activityInfo.name = KAME + ".Main";
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(KAME), launcher);
        String web = "http://play.google.com/store/apps/details?id=x.y";
        // Only the web store URL resolves, so with activity checking on the market intent cannot
        // start and the screen must fall back to this URL.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        AppsActivity apps = openApps();
        View free = row(apps, 1);
        assertEquals("Open", text(free, R.id.ctaApp));
        free.findViewById(R.id.ctaApp).performClick();
        assertEquals(KAME + ".Main", shadowOf(apps).getNextStartedActivity().getComponent().getClassName());
        View other = row(apps, 2);
        assertEquals("12345678901234567890123456789012", text(other, R.id.appName));
        // An empty download string is hidden just like a missing one.
        assertEquals(View.GONE, other.findViewById(R.id.total_download).getVisibility());
        // With checkActivities(true), Robolectric throws on any intent that no activity resolves,
        // so only the registered web URL can be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        other.findViewById(R.id.ctaApp).performClick();
        assertEquals(web, shadowOf(apps).getNextStartedActivity().getDataString());
    }

    @Test
    public void thisAppsRowKeepsNothingOfARecycledRow() throws Exception {
        AppsActivity apps = openApps();
        // The holder is made directly and bound three times to act like a row that RecyclerView
        // recycles between positions.
        RecyclerView.ViewHolder holder = apps.adapter.onCreateViewHolder(apps.recyclerView, 0);
        apps.adapter.onBindViewHolder(holder, 1);
        // Appends an entry carrying this app's own package to the list the adapter reads, so
        // position 2 is the app itself.
        apps.apps.add(new AppInfo(new JSONObject().put("package_name", apps.getPackageName()).put("name", "This app")));
        apps.adapter.onBindViewHolder(holder, 2);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        // The row for this app must be hidden and collapsed to zero height.
        assertEquals(0, holder.itemView.getLayoutParams().height);
        apps.adapter.onBindViewHolder(holder, 0);
        // Rebinding the same holder to another app must make it visible again, so no hidden state
        // carries over.
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
    }

    static AppsActivity openApps() {
        MainActivity main = startGallery();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        // Triggers the drawer's more-apps item and returns the AppsActivity obtained through
        // follow from the gallery.
        return follow(main);
    }

    static View row(AppsActivity apps, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would throw here, so callers only ask for rows on screen.
        return ((RecyclerView) apps.findViewById(R.id.recycler_view_apps)).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
