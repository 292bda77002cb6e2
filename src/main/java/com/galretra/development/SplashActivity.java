/*
 * Splash screen that waits for the start-up config, loads a first ad for the chosen network, fills
 * MainActivity.items from the remote asset list, animates a percentage label and then opens
 * MainActivity. onCreate starts a 13-second timer that polls MyApplication.configLoaded; once it
 * is set, a second Remote Config fetch is handed to RemoteConfigListener. loadAds branches on
 * adType and blockApp. startProgressAnimation and goToMainScreen drive the label up to 100 before
 * launching nextIntent. Each countdown timer is kept in a field, so onDestroy can cancel whichever
 * are still running.
 */
package com.galretra.development;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.NoYouFall.saiyanzhtd.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdHolder;
import app.ads.ConsentUpdateFailureListener;
import app.ads.ConsentUpdateListener;
import app.ads.Item;
import app.ads.RemoteConfigListener;
import app.ads.RewardedLoadCallback;
import app.ads.SplashCountdownTimer;
import app.ads.SplashFallbackTimer;
import app.ads.SplashInterstitialLoadCallback;
import app.ads.SplashInterstitialTimer;
import app.ads.SplashStartAppListener;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    /**
     * Built in onCreate and launched by goToMainScreen once its timer finishes.
     */
    public Intent nextIntent;
    public Handler handler = new Handler();
    /**
     * The value shown in loadingText. The timers keep it at or below 97 until goToMainScreen
     * brings it to 100.
     */
    public long progress;
    public boolean interstitialFailed;
    public TextView loadingText;
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Timer references are kept so onDestroy can cancel them.
     */
    public CountDownTimer admobTimer = null;
    public CountDownTimer startAppTimer;
    public ImageView noInternetImage;
    public CountDownTimer timeoutTimer;
    public CountDownTimer progressTimer;

    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    public StartAppAd startAppAd;

    /**
     * clearDataOnBack becomes true only when the config wait times out. configRequested guards the
     * second config fetch so it starts once. startAppDisabled makes parseAssetList give every
     * holder a null StartAppAd.
     */
    public boolean rewardedLoadDone = false;
    public boolean clearDataOnBack;
    public boolean configRequested;
    public boolean startAppDisabled;

    public MyApplication app;

    /**
     * Builds a UMP request not tagged as under the age of consent. The result goes to
     * ConsentUpdateListener or ConsentUpdateFailureListener.
     */
    public static void requestConsent(SplashActivity splash) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters parameters = builder.build();
        splash.consentInformation = UserMessagingPlatform.getConsentInformation(splash);
        splash.consentInformation.requestConsentInfoUpdate(splash, parameters, new ConsentUpdateListener(splash), new ConsentUpdateFailureListener(splash));
    }

    /**
     * blockApp is checked first and closes the splash outright. Offline, the asset list is parsed
     * with no ads and the screen goes straight to goToMainScreen. Online, an adType matching none
     * of the three branches starts nothing here.
     */
    public static void loadAds(SplashActivity splash) {
        if (MyApplication.blockApp) {
            splash.finish();
        } else {
            if (splash.isNetworkAvailable()) {
                if (MyApplication.adType.equals("admob")) {
                    AdRequest adRequest = (new AdRequest.Builder()).build();
                    // Rewarded and interstitial ads are requested in parallel with one shared
                    // AdRequest.
                    RewardedAd.load(splash, MyApplication.admobRewarded, adRequest, new RewardedLoadCallback(splash));
                    InterstitialAd.load(splash, MyApplication.admobInterstitialHome, adRequest, new SplashInterstitialLoadCallback(splash));
                    // Started alongside the two loads and kept in admobTimer, so onDestroy can
                    // stop it.
                    splash.admobTimer = (new SplashInterstitialTimer(splash)).start();
                } else if (MyApplication.adType.equals("unity") && MyApplication.unityAdmobEnabled) {
                    // On the Unity path no AdMob ads have been loaded in this method, so
                    // rewardedMissing is true whenever rewardedAd is still null.
                    splash.parseAssetList(splash.interstitialAd, false, splash.rewardedAd, splash.rewardedAd == null);
                    splash.startProgressAnimation();
                } else if (MyApplication.adType.equals("startapp")) {
                    splash.startAppAd = new StartAppAd(splash);
                    splash.startAppAd.loadAd(new SplashStartAppListener(splash));
                    splash.startAppTimer = (new SplashFallbackTimer(splash)).start();
                }
            } else {
                splash.parseAssetList(splash.interstitialAd, false, splash.rewardedAd, splash.rewardedAd == null);
                splash.goToMainScreen();
            }

        }
    }

    /**
     * Stores the new timer in progressTimer, replacing any earlier reference there.
     */
    public static void loadContent(SplashActivity splash, boolean adLoaded) {
        splash.progressTimer = (new SplashCountdownTimer(splash, adLoaded)).start();
    }

    /**
     * Each entry of asset_list becomes one AdHolder appended to MainActivity.items, carrying the
     * entry's name, photo, locked flag (false when absent) and one Item per asset_file. A JSON
     * error at any entry stops the loop and is logged, and holders added before it stay in the
     * list.
     */
    public final void parseAssetList(InterstitialAd interstitial, boolean adsLoaded, RewardedAd rewarded, boolean rewardedMissing) {
        System.out.println("INTERS CEK");
        try {
            MyApplication.assetsUrl = MyApplication.remoteConfigJson.getString("url_assets");
            MyApplication.thumbnailsUrl = MyApplication.remoteConfigJson.getString("url_thumbnails");
            MyApplication.assetList = MyApplication.remoteConfigJson.getJSONArray("asset_list");

            for(int index = 0; index < MyApplication.assetList.length(); ++index) {
                boolean locked = false;
                ArrayList assetItems = new ArrayList();
                JSONObject entry = MyApplication.assetList.getJSONObject(index);
                String name = entry.getString("name");
                String photo = entry.getString("photo");
                if (entry.has("locked")) {
                    locked = entry.getBoolean("locked");
                }

                JSONArray assets = entry.getJSONArray("assets");

                for(int assetIndex = 0; assetIndex < assets.length(); ++assetIndex) {
                    JSONObject asset = assets.getJSONObject(assetIndex);
                    assetItems.add(new Item(asset.getString("asset_file")));
                    System.out.println("CEK DATA ASSETS " + name + " : " + assets.getJSONObject(assetIndex));
                }

                AdHolder holder;
                if (MyApplication.adType.equals("startapp")) {
                    // Clearing the field itself means every later holder, in this call and in
                    // later ones, gets a null StartAppAd.
                    if (startAppDisabled) {
                        startAppAd = null;
                    }

                    holder = new AdHolder(name, photo, locked, assetItems, startAppAd);
                } else if (MyApplication.adType.equals("admob")) {
                    holder = new AdHolder(name, photo, locked, assetItems, interstitial, rewarded, rewardedMissing);
                } else {
                    holder = new AdHolder(name, photo, locked, assetItems, interstitial, rewarded, rewardedMissing);
                }

                MainActivity.items.add(holder);
            }

        } catch (JSONException e) {
            Log.e(MainActivity.class.getName(), "Unable to parse JSON file.", e);
        }
    }

    public final boolean isNetworkAvailable() {
        // Returns true whenever the system reports an active network, whether or not it reaches
        // the internet.
        return ((ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Runs for 3 s with 100 ms ticks. With Unity and AdMob, the value is elapsed/50, so 1500 ms
     * elapsed shows 30 and the end shows 60. Otherwise it is elapsed/100 + 50, so it runs from 50
     * to 80.
     */
    public final void startProgressAnimation() {
        progressTimer = (new CountDownTimer(3000, 100) {
            @Override
            public void onFinish() {
                // goToMainScreen replaces progressTimer with its own timer. The label shows 97
                // until that timer's ticks take over.
                SplashActivity.this.goToMainScreen();
                SplashActivity.this.progress = 97;
                SplashActivity.this.loadingText.setText(String.valueOf(SplashActivity.this.progress));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (MyApplication.adType.equals("unity") && MyApplication.unityAdmobEnabled) {
                    SplashActivity.this.progress = (3000 - millisUntilFinished) / 50;
                } else {
                    SplashActivity.this.progress = (3000 - millisUntilFinished) / 100 + 50;
                }

                if (SplashActivity.this.progress > 97) {
                    SplashActivity.this.progress = 97;
                }

                SplashActivity.this.loadingText.setText(String.valueOf(SplashActivity.this.progress));
            }
        }).start();
    }

    /**
     * Runs for 2.5 s. Offline it ticks every 24 ms with elapsed/24 + 1, so 1200 ms elapsed shows
     * 51 and 100 is reached near 2376 ms. Online it ticks every 800 ms with elapsed/800 + 97,
     * stepping through 97, 98, 99 and 100.
     */
    public final void goToMainScreen() {
        int interval;
        if (!isNetworkAvailable()) {
            interval = 24;
        } else {
            interval = 800;
        }

        progressTimer = (new CountDownTimer(2500, interval) {
            @Override public void onFinish() {
                SplashActivity.this.progress = 100;
                SplashActivity.this.loadingText.setText("^_^");
                SplashActivity.this.handler.removeCallbacks(null);
                // Clears the flag that onCreate set, before the next activity starts.
                AppOpenAdManager.splashShowing = false;
                // finish follows the launch so the splash is not left on the back stack.
                startActivitySafely(SplashActivity.this, SplashActivity.this.nextIntent);
                SplashActivity.this.finish();
            }

            @Override public void onTick(long millisUntilFinished) {
                if (!isNetworkAvailable()) {
                    SplashActivity.this.progress = ((2500 - millisUntilFinished) / 24) + 1;
                } else {
                    SplashActivity.this.progress = ((2500 - millisUntilFinished) / 800) + 97;
                }

                if (SplashActivity.this.progress >= 100) {
                    SplashActivity.this.progress = 100;
                    SplashActivity.this.loadingText.setText("^_^");
                } else {
                    SplashActivity.this.loadingText.setText(String.valueOf(SplashActivity.this.progress));
                }
            }
        }).start();
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped silently. The log line is SafeDK instrumentation.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // After a timeout, back erases this app's own stored data rather than simply leaving, and
        // finish runs even if the erase throws.
        if (clearDataOnBack) {
            try {
                ((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    @RequiresApi(api = 30)
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        AppOpenAdManager.splashShowing = true;
        Display display;
        // Before API 30 the display comes from the WindowManager. Newer releases read it from the
        // activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            display = getWindowManager().getDefaultDisplay();
        } else {
            display = getDisplay();
        }

        nextIntent = new Intent(getBaseContext(), MainActivity.class);
        // The current display rotation is handed to MainActivity as the ROTATION extra.
        nextIntent.putExtra("ROTATION", display.getRotation());
        this.app = (MyApplication)this.getApplicationContext();
        this.loadingText = this.findViewById(R.id.loading_splash);
        this.progressBar = this.findViewById(R.id.progressBar1);
        this.noInternetImage = this.findViewById(R.id.img_no_internet);
        // Placeholder text shown until a timer first writes a number.
        this.loadingText.setText("%");
        if (this.isNetworkAvailable()) {
            // Polls up to 26 times over 13 s. When config arrives in time, the timer cancels
            // itself so onFinish never runs. Otherwise onFinish shows the error text and arms
            // clearDataOnBack.
            this.timeoutTimer = (new CountDownTimer(13000, 500) {
                @Override
                public void onFinish() {
                    System.out.println("CEK FIREBASE 2");
                    SplashActivity.this.clearDataOnBack = true;
                    SplashActivity.this.progressBar.setVisibility(View.GONE);
                    SplashActivity.this.noInternetImage.setVisibility(View.GONE);
                    SplashActivity.this.loadingText.setTextSize(18.0F);
                    MyApplication.loadFailed = true;
                    SplashActivity.this.loadingText.setText("Loading data error\nPlease restart \nOr clear data this app");
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (MyApplication.configLoaded && !SplashActivity.this.configRequested) {
                        System.out.println("CEK FIREBASE 1");
                        // Set before the fetch starts, so a later tick cannot start a second one.
                        SplashActivity.this.configRequested = true;
                        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
                        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                        // Values fetched within the last hour are served from cache instead of
                        // being fetched again.
                        builder.setMinimumFetchIntervalInSeconds(3600L);
                        config.setConfigSettingsAsync(builder.build());
                        config.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(SplashActivity.this, config));
                        SplashActivity.this.timeoutTimer.cancel();
                        // Nulled after cancel, so onDestroy skips this timer.
                        SplashActivity.this.timeoutTimer = null;
                    }

                }
            }).start();
        } else {
            // Offline nothing else is started: the user sees the message, and back takes the
            // ordinary path.
            this.progressBar.setVisibility(View.GONE);
            this.noInternetImage.setVisibility(View.VISIBLE);
            this.loadingText.setTextSize(18.0F);
            this.loadingText.setText("No Internet Connection");
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A splash that is gone must not go on loading or open the gallery.
        for (CountDownTimer timer : new CountDownTimer[] {timeoutTimer, admobTimer, startAppTimer, progressTimer}) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers this screen as the target for ConfigFetchTask's toasts, refreshed on every
        // resume.
        this.app.currentActivity = this;
    }

}
