// Stand-in for the Unity Ads SDK's UnityAds (not served by any registry here).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public static Context context;
    public static String gameId;
    public static boolean testMode;
    public static final Set<String> readyPlacements = new HashSet<>();

    /**
     * Succeeds whenever the game id is non-empty, without the server contact of the real SDK; the
     * test flag is stored but never read.
     */
    public static void initialize(Context ctx, String id, boolean test, final IUnityAdsInitializationListener listener) {
        context = ctx;
        gameId = id;
        testMode = test;
        final boolean ok = id != null && !id.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (ok) listener.onInitializationComplete();
                else listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game id is empty");
            }
        });
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (context == null || gameId == null || gameId.isEmpty()) {
                    readyPlacements.remove(placementId);
                    if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
                    return;
                }
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null || cm.getActiveNetworkInfo() == null) {
                    readyPlacements.remove(placementId);
                    if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No network connection");
                    return;
                }
                readyPlacements.add(placementId);
                if (listener != null) listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /**
     * Displays nothing and ignores the activity: a loaded placement reports start then COMPLETED
     * at once, never SKIPPED or a click, and is used up.
     */
    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener listener) {
        final boolean ready = readyPlacements.remove(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (ready) {
                    listener.onUnityAdsShowStart(placementId);
                    listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                } else {
                    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
                }
            }
        });
    }
}
