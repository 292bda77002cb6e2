package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.AppsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Same reload behaviour as UnityInterstitialReturnListener, but each retry holds the activity
 * instead of the manager, and the retries end with the activity.
 */
public class AppsUnityInterstitialListener implements IUnityAdsLoadListener {

    public final AppsActivity activity;

    public AppsUnityInterstitialListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onUnityAdsAdLoaded(String s) {
        System.out.println("UNITY_CEK : INTERS RETURN LOADED");
        // Writes the same static flag as the manager-based listener.
        AppOpenAdManager.unityAdLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        System.out.println("UNITY_CEK : INTERS RETURN FAIL TO LOADED");
        AppOpenAdManager.unityAdLoaded = false;

        // Reloads 5 s after every failure, until the activity is destroyed.
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (!activity.isDestroyed()) {
                    UnityAds.load("Interstitial_Return", new AppsUnityInterstitialListener(activity));
                }
            }
        }.start();
    }
}
