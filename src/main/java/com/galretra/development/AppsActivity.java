/*
 * Builds the row list once in onCreate from MyApplication.cachedAssets and binds it through
 * AppListAdapter to a RecyclerView. With Unity, it also preloads "Interstitial_Return" with a
 * listener that holds this activity. onResume records the activity on the application, so
 * MyApplication's current activity is this screen while it is shown.
 */
package com.galretra.development;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.saiyanzhtd.R;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

import java.util.ArrayList;

import app.ads.AppInfo;
import app.ads.AppListAdapter;
import app.ads.AppsUnityInterstitialListener;

/**
 * "More apps" from the drawer: one row per data_apps "apps" entry, except this app itself.
 */
public class AppsActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public AppListAdapter adapter;
    public ArrayList<AppInfo> apps = new ArrayList<>();
    public MyApplication app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        app = (MyApplication) getApplicationContext();

        // cachedAssets is null until the splash has read data_apps, and the list stays empty then.
        if (MyApplication.cachedAssets != null) {
            for (int i = 0; i < MyApplication.cachedAssets.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and that element
                // is skipped.
                JSONObject entry = MyApplication.cachedAssets.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                AppInfo info = new AppInfo(entry);
                // For example, an entry whose package_name equals this app's package is left out,
                // while an entry with no package_name gives "" and is kept.
                if (!info.packageName.equals(getPackageName())) {
                    apps.add(info);
                }
            }
        }
        System.out.println("CEK APPS : " + apps.size());

        recyclerView = findViewById(R.id.recycler_view_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list already filled.
        adapter = new AppListAdapter(this, apps);
        recyclerView.setAdapter(adapter);

        if (MyApplication.adType.equals("unity")) {
            UnityAds.load("Interstitial_Return", new AppsUnityInterstitialListener(this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume, so coming back from another screen sets it again.
        app.currentActivity = this;
    }
}
