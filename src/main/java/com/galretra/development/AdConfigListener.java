/*
 * Applies the Firebase Remote Config result to the application's shared ad settings once
 * fetchAndActivate completes, then starts the next start-up stage. The remote value is a JSON
 * object keyed by package name, and the entry for this package overrides the defaults that
 * MyApplication.onCreateInternal preset. Success, a parse error and a failed task all end the same
 * way: a ConfigFetchTask is started, an AppOpenAdManager is built, and configLoaded is set, which
 * SplashActivity's timeout timer polls for.
 */
package com.galretra.development;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered on the fetchAndActivate task, so onComplete runs once for that fetch whether or not
 * it succeeded.
 */
public final class AdConfigListener implements OnCompleteListener<Boolean> {
    public final MyApplication application;
    
    public AdConfigListener(MyApplication application) {
        this.application = application;
    }
    
    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            try {
                // The parameter named ad_type holds a whole JSON document, not one ad type. A
                // malformed document throws here, and a document with no entry for this package
                // throws on the next line; both go to the catch block with no field changed.
                JSONObject config = new JSONObject(application.firebaseConfig.getString("ad_type"));
                JSONObject paket = config.getJSONObject(application.getPackageName());

                // Every key is optional. A missing key leaves the value preset in
                // onCreateInternal, or the type's default for fields it never sets. A key of the
                // wrong type throws, and fields already assigned above keep their new values.
                if (paket.has("ad_type")) {
                    application.adType = paket.getString("ad_type");
                }

                if (paket.has("unity_game_id")) {
                    application.unityGameId = paket.getString("unity_game_id");
                }

                if (paket.has("startapp_id")) {
                    application.startAppId = paket.getString("startapp_id");
                }

                if (paket.has("protect_app")) {
                    application.protectApp = paket.getBoolean("protect_app");
                }

                // The three AdMob unit IDs are only taken together; if any one of the keys is
                // absent, all three keep their previous values.
                if (paket.has("admob_interstitial_home") && paket.has("admob_open_app")
                        && paket.has("admob_rewarded")) {
                    application.admobInterstitialHome = paket.getString("admob_interstitial_home");
                    application.admobOpenApp = paket.getString("admob_open_app");
                    application.admobRewarded = paket.getString("admob_rewarded");
                }

                // Same all-or-nothing rule for the three AppLovin IDs.
                if (paket.has("applovin_interstitial_home") && paket.has("applovin_interstitial_return")
                        && paket.has("applovin_rectangle")) {
                    application.applovinInterstitialHome = paket.getString("applovin_interstitial_home");
                    application.applovinInterstitialReturn = paket.getString("applovin_interstitial_return");
                    application.applovinRectangle = paket.getString("applovin_rectangle");
                }

                // The interstitial interval and the click cap are also paired, so maxAdClicks
                // stays at 5 unless both keys are present.
                if (paket.has("interval_interstitial_home") && paket.has("max_total_ad_click")) {
                    application.intervalInterstitial = paket.getInt("interval_interstitial_home");
                    application.maxAdClicks = paket.getInt("max_total_ad_click");
                }

                if (paket.has("unity_x_admob")) {
                    application.unityAdmobEnabled = paket.getBoolean("unity_x_admob");
                }

                // Runs after all the fields above are set, because the task later calls initAds,
                // which reads adType and the IDs. The inner class needs the application instance,
                // hence application.new.
                application.new ConfigFetchTask().execute();
                new AppOpenAdManager(application);
                // Set last, so the splash screen, which waits for this flag, only goes on once the
                // background task has been started.
                application.configLoaded = true;
            } catch (JSONException e) {
                // A parse failure still runs the same three start-up steps, using whatever values
                // were set before the exception.
                System.out.println("CEK_ERRPR 0 : "+e.getMessage());
                e.printStackTrace();
                application.new ConfigFetchTask().execute();
                new AppOpenAdManager(application);
                application.configLoaded = true;
            }
        } else {
            // A failed fetch falls back to the defaults from onCreateInternal and continues
            // start-up exactly as above.
            application.new ConfigFetchTask().execute();
            new AppOpenAdManager(application);
            application.configLoaded = true;
        }
    }
}
