/*
 * Tracks whether the "Interstitial_Return" Unity placement has loaded, using the static
 * AppOpenAdManager.unityAdLoaded flag. A load sets the flag. A failure clears it and reloads the
 * same placement after 5 s with a new listener bound to the same manager. The loop repeats with no
 * cap until a load succeeds.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.AppOpenAdManager;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitialReturnListener implements IUnityAdsLoadListener {

    public final AppOpenAdManager manager;

    public UnityInterstitialReturnListener(AppOpenAdManager manager) {
        this.manager = manager;
    }
    @Override
    public void onUnityAdsAdLoaded(String s) {
        System.out.println("UNITY_CEK : INTERS RETURN LOADED");
        AppOpenAdManager.unityAdLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        System.out.println("UNITY_CEK : INTERS RETURN FAIL TO LOADED");
        AppOpenAdManager.unityAdLoaded = false;

        // Only onFinish matters; the 1 s ticks do nothing, so this is a plain 5 s delay.
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                UnityAds.load("Interstitial_Return", new UnityInterstitialReturnListener(manager));
            }
        }.start();
    }
}
