/*
 * Tracks whether the Unity interstitial placement "Interstitial_Return" has loaded and writes the
 * result to AppOpenAdManager.unityReturnLoaded. After a failure it waits five seconds and loads
 * the placement again with a new listener for the same activity. Retries therefore repeat until a
 * load succeeds.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class InterstitialLoadListener implements IUnityAdsLoadListener {

    public final MainActivity activity;

    public InterstitialLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String p0) {
        System.out.println("UNITY_CEK : INTERS RETURN LOADED");
        AppOpenAdManager.unityReturnLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        System.out.println("UNITY_CEK : INTERS RETURN FAIL TO LOADED");
        AppOpenAdManager.unityReturnLoaded = false;
        // The timer serves only as a delay: onTick is empty and the reload runs in onFinish.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                UnityAds.load("Interstitial_Return", new InterstitialLoadListener(activity));
            }
        }.start();
    }

}
