/*
 * Watches activity starts and stops to tell when the app returns from the background, then shows
 * or loads a return ad for the network named by MyApplication.adType. Loaded ads live in instance
 * fields, one per network. The static flags are shared with the listener classes and with
 * MainActivity, which acts on pendingReturnAd. onActivityStopped sets inBackground when the last
 * counted activity stops; the next counted start clears it and calls onForeground, so an ad
 * fetched on one return is shown at a later one.
 */
package com.galretra.development;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import app.ads.AppLovinRetryListener;
import app.ads.AppOpenDisplayListener;
import app.ads.AppOpenFullScreenCallback;
import app.ads.StartAppFailoverListener;
import app.ads.UnityInterstitialReturnListener;

/**
 * Return ads. Keeps one ad of MyApplication.adType loaded and shows it when the app comes back to
 * the foreground, unless the splash is showing or another ad is on screen. Registers itself with
 * the application, so the creator needs no reference.
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    // true while SplashActivity shows
    public static boolean splashShowing;
    /**
     * When either this or adShowing is true, onForeground does nothing.
     */
    public static boolean isShowingAd;
    public static boolean isShowingInterstitial;
    public static boolean adShowing;
    public static int adShowCount;
    // Return ads asked for since the last exit
    public static int showCount;
    /**
     * Either flag lets onForeground hand an ad to MainActivity, and both are cleared when it does.
     */
    public static boolean unityAdLoaded;
    public static boolean unityReturnLoaded;
    // Unity: MainActivity.onResume shows "Interstitial_Return" while this is set
    public static boolean pendingReturnAd;
    public static boolean returnAdShown;

    public final MyApplication app;
    public final Context context;
    /**
     * Taken from the application at construction, then updated on every start and resume and
     * cleared on destroy. AppLovin loads and AdMob shows use it.
     */
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public StartAppAd startAppAd;
    public MaxInterstitialAd maxInterstitialAd;
    public int retryAttempt;

    // Activities started and not yet stopped since registration. One started before it (the
    // splash) is not counted, so its stop cannot look like going to the background.
    public ArrayList<Activity> startedActivities = new ArrayList<>();
    /**
     * Starts false, so the first start after construction is not taken for a return.
     */
    public boolean inBackground;

    public AppOpenAdManager(MyApplication app) {
        this.app = app;
        this.context = app;
        this.currentActivity = app.currentActivity;
        app.registerActivityLifecycleCallbacks(this);
        // With AppLovin and no activity yet, this loads nothing; maxInterstitialAd stays null, so
        // the next onForeground fetches again.
        fetchAd();
    }

    /**
     * Loads the return ad of the ad type. AppLovin needs an activity, so it waits for one.
     */
    public void fetchAd() {
        if (MyApplication.blockAds) {
            return;
        }
        // An adType that matches none of the four loads nothing.
        if (MyApplication.adType.equals("admob")) {
            AppOpenAd.load(context, MyApplication.admobOpenApp, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    System.out.println("CEK ADMOB OPEN APP LOADED");
                    appOpenAd = ad;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // The next return to the foreground loads again.
                    System.out.println("CEK ADMOB OPEN APP FAIL TO LOADED");
                }
            });
        } else if (MyApplication.adType.equals("startapp")) {
            startAppAd = new StartAppAd(context);
            // A new StartAppAd is made on each fetch, and its listener gets this manager.
            startAppAd.loadAd(new StartAppFailoverListener(this));
        } else if (MyApplication.adType.equals("applovin")) {
            if (currentActivity == null) {
                return;
            }
            maxInterstitialAd = new MaxInterstitialAd(MyApplication.applovinInterstitialReturn, currentActivity);
            maxInterstitialAd.setListener(new AppLovinRetryListener(this));
            maxInterstitialAd.loadAd();
        } else if (MyApplication.adType.equals("unity")) {
            UnityAds.load("Interstitial_Return", new UnityInterstitialReturnListener(this));
        }
    }

    /**
     * Shows the loaded return ad, or loads one when none is loaded or loading. A StartApp or
     * AppLovin ad that is not ready yet is still loading or waiting for its retry.
     */
    public void onForeground() {
        System.out.println("CEK RETURN FOREGROUND : " + MyApplication.adType);
        // Nothing is fetched either while any of these holds.
        if (splashShowing || isShowingAd || adShowing || MyApplication.blockAds) {
            return;
        }
        if (MyApplication.adType.equals("admob")) {
            // For example, with AdMob and no ad loaded, this return only starts a load, and the ad
            // is shown at a later return.
            if (appOpenAd == null) {
                fetchAd();
            } else {
                // Counted before the show call, whatever the show's outcome.
                showCount++;
                appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
                appOpenAd.show(currentActivity);
            }
        } else if (MyApplication.adType.equals("startapp")) {
            if (startAppAd == null) {
                fetchAd();
            } else if (startAppAd.isReady()) {
                showCount++;
                startAppAd.showAd(new AppOpenDisplayListener(this));
            }
        } else if (MyApplication.adType.equals("applovin")) {
            if (maxInterstitialAd == null) {
                fetchAd();
            } else if (maxInterstitialAd.isReady()) {
                showCount++;
                // Replaces the AppLovinRetryListener set at load, so the events of this show go to
                // the display listener.
                maxInterstitialAd.setListener(new AppOpenDisplayListener(this));
                maxInterstitialAd.showAd();
            }
        } else if (MyApplication.adType.equals("unity")) {
            // The Unity load listeners retry on their own until an ad is loaded, so nothing is
            // fetched here. The loaded ad is handed to MainActivity.onResume, which reloads after
            // the show.
            if (unityAdLoaded || unityReturnLoaded) {
                showCount++;
                // Clearing both flags hands one loaded ad over only once, however many returns
                // follow before it is reloaded.
                pendingReturnAd = true;
                unityAdLoaded = false;
                unityReturnLoaded = false;
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Set here as well as on resume, because onForeground below may show on this activity.
        currentActivity = activity;
        startedActivities.add(activity);
        // Runs in onStart, before the activity's onResume, so MainActivity sees pendingReturnAd.
        if (inBackground && startedActivities.size() == 1) {
            inBackground = false;
            onForeground();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        // Kept in step with MyApplication's field, which this manager copied at construction.
        app.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A rotation stops and restarts the activity without leaving the app.
        if (startedActivities.remove(activity) && startedActivities.isEmpty()
                && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the current activity is cleared, so an older activity destroyed later leaves it
        // alone.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
