/*
 * Application subclass that sets up Firebase and the ad SDKs when the process starts, and holds
 * the ad settings and switches in static fields shared with AdConfigListener and SplashActivity.
 * Start-up runs as a chain. onCreate presets defaults and starts a Remote Config fetch.
 * AdConfigListener applies the result and starts ConfigFetchTask. That task reads a remote switch
 * file on a background thread, may set blockAds and blockApp, and then calls initAds, which starts
 * only the SDK that adType names. currentActivity is set by SplashActivity.onResume and is the
 * target for the task's error toasts.
 */
package com.galretra.development;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.NoYouFall.saiyanzhtd.R;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdInitListener;
import app.ads.AdMobInitListener;
import app.ads.AudienceInitListener;
import app.ads.UnityInitListener;
import storage.AppInitializer;
import util.StreamUtils;

public class MyApplication extends Application {

    public static String baseUrl = "http://content.example/apps/";
    /**
     * Filled by SplashActivity.parseAssetList from the asset_list array of remoteConfigJson.
     */
    public static JSONArray assetList = null;
    /**
     * Default base addresses, replaced by url_assets and url_thumbnails when parseAssetList
     * succeeds.
     */
    public static String assetsUrl = "http://content.example/htd/saiyanzhtd/";
    public static String thumbnailsUrl = "http://content.example/htd/saiyanzhtd/";
    /**
     * Set by the splash screen when its 13-second wait for configLoaded runs out.
     */
    public static boolean loadFailed;
    /**
     * Read from the switch file. When true, initAds takes none of its branches, and
     * ConfigFetchTask overwrites the unit IDs with fixed placeholder values.
     */
    public static boolean blockAds;
    /**
     * Read from the switch file. When true, SplashActivity.loadAds finishes the splash instead of
     * loading anything.
     */
    public static boolean blockApp;
    public static boolean appSuspended;
    public static boolean protectApp;
    public static String appName;
    public static String developerId;
    public static String developerUrl;

    /**
     * Reset to false on every start, and only turned on by the unity_x_admob remote key. It adds
     * AdMob to the Unity path in initAds and in SplashActivity.loadAds.
     */
    public static boolean unityAdmobEnabled;
    /**
     * Replaced by max_total_ad_click only when interval_interstitial_home is also present.
     */
    public static int maxAdClicks = 5;

    // Admob
    public static String admobOpenApp;
    public static String admobInterstitialHome;
    public static String admobRewarded;
    public static JSONArray cachedAssets = null;

    // StartApp
    public static String startAppId;

    // Applovin
    public static String applovinInterstitialHome;
    public static String applovinInterstitialReturn;
    public static String applovinRectangle;

    // Unity
    public static String unityGameId;

    // General
    public static String adType;
    public static int adCounter;
    /**
     * Preset to 3 in onCreateInternal, then replaced together with maxAdClicks.
     */
    public static int intervalInterstitial;

    /**
     * Set by AdConfigListener on every outcome. SplashActivity polls it every 500 ms before
     * starting its own config fetch.
     */
    public static boolean configLoaded;
    /**
     * Source of url_assets, url_thumbnails and asset_list for SplashActivity.parseAssetList.
     */
    public static JSONObject remoteConfigJson = null;
    public FirebaseRemoteConfig firebaseConfig;
    /**
     * Null until SplashActivity.onResume stores itself here. ConfigFetchTask posts its toasts
     * through it.
     */
    public Activity currentActivity = null;

    public String logTag = "MainActivity";

    // SafeDK hooks run before the actual application start-up
    @Override
    @RequiresApi(api = 29)
    public final void onCreate() {
        // SafeDK instrumentation runs before any of the app's own start-up work.
        Logger.d("SafeDK|SafeDK: App> Lcom/galretra/development/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        // The body lives in a static method that takes the instance, so Application.onCreate is
        // reached through callSuperOnCreate.
        onCreateInternal(this);
    }

    @RequiresApi(api = 29)
    public static void onCreateInternal(MyApplication app) {
        // Runs first, so the framework's own onCreate finishes before Firebase and the app
        // initializer use the context.
        app.callSuperOnCreate();

        FirebaseApp.initializeApp(app);
        AppInitializer.initialize(app);

        // Static fields outlive nothing across processes, but these are still reset explicitly so
        // every start begins with AdMob-with-Unity off and the app not suspended.
        unityAdmobEnabled = false;
        appSuspended = false;

        // General ads
        appName = app.getString(R.string.app_name);
        developerId = app.getString(R.string.developer_id);
        // Builds the store developer page address from the developer_id string resource.
        developerUrl = "https://play.google.com/store/apps/developer?id="+developerId;
        // Defaults that stay in force if the remote fetch fails or lacks keys; with no override,
        // initAds takes the StartApp branch.
        adType = "startapp";

        startAppId = "";
        admobInterstitialHome = "";
        admobOpenApp = "";
        intervalInterstitial = 3;
        applovinInterstitialHome = "";
        applovinInterstitialReturn = "";
        applovinRectangle = "";
        unityGameId = "";

        // Firebase remote config
        app.firebaseConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        configBuilder.b();
        FirebaseRemoteConfigSettings configSettings = configBuilder.build();
        // Settings are applied before fetchAndActivate is called below.
        app.firebaseConfig.setConfigSettingsAsync(configSettings);

        // Firebase Analytics
        FirebaseAnalytics.getInstance(app);

        // AdConfigListener handles both success and failure, so start-up continues even without
        // network.
        app.firebaseConfig.fetchAndActivate()
                .addOnCompleteListener(new AdConfigListener(app));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, so secondary dex files are available before onCreate
        // runs.
        MultiDex.install(this);
    }

    // Reads the remote switch file that can disable ads or close the app, then initializes ads
    public final class ConfigFetchTask extends AsyncTask<Void, Void, Void> {
        /**
         * Runs on a background thread. Any exception from the request leaves result null, which
         * takes the no-response path below.
         */
        @Override
        @RequiresApi(api = 29)
        public final Void doInBackground(Void... voids) {
            String result = null;
            String url_msg = "https://www.content.example/test/test.json";

            try {
                URL url = new URL(url_msg);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");

                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                result = StreamUtils.readStream(in);

            } catch (MalformedURLException e) {
                Log.e("a", "MalformedURLException: " + e.getMessage());
            } catch (ProtocolException e) {
                Log.e("a", "ProtocolException: " + e.getMessage());
            } catch (IOException e) {
                Log.e("a", "IOException: " + e.getMessage());
            } catch (Exception e) {
                Log.e("a", "Exception: " + e.getMessage());
            }

            Log.e(logTag, "Response from url: " + result);

            if (result != null) {
                try {
                    String app_package = "com.devstudio.saiyanzhtd";
                    // The key into the switch file is the second dot-separated segment of the
                    // fixed package string; for example, a.b.c gives b.
                    String[] t = app_package.split("\\.");
                    String user_app = t[1];

                    JSONObject jsonObj = new JSONObject(result);

                    // With no entry for that key, blockAds and blockApp keep their current values,
                    // which are false unless set earlier in this process.
                    if (jsonObj.has(user_app)) {
                        JSONObject user = jsonObj.getJSONObject(user_app);
                        if (user.has("makan_taik")) {
                            blockAds = user.getBoolean("makan_taik");
                        }

                        if (user.has("makan_sampah")) {
                            blockApp = user.getBoolean("makan_sampah");
                        }

                        // When ads are blocked, every unit ID is replaced with a fixed
                        // placeholder. initAds then skips all of its branches, because each one
                        // checks !blockAds.
                        if (blockAds) {
                            admobOpenApp = "ZZZ";
                            admobInterstitialHome = "ZZZ";
                            startAppId = "000000000";
                            unityGameId = "0000000";
                            applovinInterstitialHome = "ZZZ";
                            applovinInterstitialReturn = "ZZZ";
                            applovinRectangle = "ZZZ";
                        }
                    }

                    // cek iklan
                    initAds(MyApplication.this);

                } catch (final JSONException e) {
                    Log.e(logTag, "Json parsing error: " + e.getMessage());
                    // The toast is posted to the UI thread because this method runs off it.
                    currentActivity.runOnUiThread(new ParseErrorRunnable());

                    // cek iklan
                    initAds(MyApplication.this);

                }
            } else {
                Log.e(logTag, "Couldn't get json from server.");
                // Same toast mechanism for the case where no response was read.
                currentActivity.runOnUiThread(new NoResponseRunnable());

                // cek iklan
                initAds(MyApplication.this);

            }

            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    // Shown on currentActivity when the switch file got no answer
    public final class NoResponseRunnable implements Runnable {
        @Override
        public final void run() {
            Toast.makeText(currentActivity, "Couldn't get json from server. Check LogCat for possible errors!", Toast.LENGTH_LONG).show();
        }
    }

    // Shown on currentActivity when the switch file could not be parsed
    public final class ParseErrorRunnable implements Runnable {
        @Override
        public final void run() {
            Toast.makeText(currentActivity, "Json parsing error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts at most one ad SDK, picked by the exact adType string. An unknown type, or blockAds
     * set, initializes nothing. The Unity branch can also start AdMob.
     */
    public static void initAds(MyApplication app) {
        if (adType.equals("admob") && !blockAds) {
            MobileAds.initialize(app, new AdInitListener());

        } else if (adType.equals("startapp") && !blockAds) {
            StartAppSDK.init(app, startAppId, false);
            // Records consent as given, with the current time as its timestamp.
            StartAppSDK.setUserConsent(app,
                    "pas",
                    System.currentTimeMillis(),
                    true);
            // The nine-zero ID, the same value blockAds writes, switches StartApp test ads on; any
            // other ID turns them off.
            if (startAppId.equals("000000000")) {
                StartAppSDK.setTestAdsEnabled(true);
            } else {
                StartAppSDK.setTestAdsEnabled(false);
            }
            // Turns off StartApp's own splash ad, since the app has its own splash screen.
            StartAppAd.disableSplash();

        } else if (adType.equals("applovin") && !blockAds) {
            final AppLovinSdk sdk = AppLovinSdk.getInstance(app);
            // MAX is chosen as the mediation provider before Audience Network is initialized.
            sdk.setMediationProvider("max");

            AudienceNetworkAds
                    .buildInitSettings(app)
                    .withInitListener(new AudienceInitListener())
                    .initialize();

            // Logs adapter class, adapter version, name and SDK version for each mediated network
            // AppLovin reports.
            List<MaxMediatedNetworkInfo> networkList = AppLovinSdk.getInstance(app).getAvailableMediatedNetworks();
            for (int i = 0; i < networkList.size(); i++) {
                System.out.println("CEK_NETWORK : " + networkList.get(i).getAdapterClassName() + " | " +
                        networkList.get(i).getAdapterVersion() + " | " +
                        networkList.get(i).getName() + " | " +
                        networkList.get(i).getSdkVersion());
            }

            // Marks the user as age-restricted in AppLovin's privacy settings.
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, app);

        } else if (adType.equals("unity") && !blockAds) {
            System.out.println("UNITY_CEK Initial completed");

            MetaData metaData = new MetaData(app);
            // Privacy metadata is committed before UnityAds.initialize, so the SDK sees it at
            // setup.
            metaData.set("privacy.mode", "mixed");
            metaData.commit();

            UnityAds.initialize(app.getApplicationContext(), unityGameId,
                    false, new UnityInitListener());

            // AdMob is started alongside Unity only when unity_x_admob was set remotely.
            if (unityAdmobEnabled) {
                MobileAds.initialize(app, new AdMobInitListener());
            }
        }
    }

    /**
     * Lets the static onCreateInternal reach Application.onCreate, which only an instance method
     * can call through super.
     */
    private void callSuperOnCreate() {
        super.onCreate();
    }

}
