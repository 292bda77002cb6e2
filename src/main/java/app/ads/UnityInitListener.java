/*
 * Logs the Unity Ads initialization result to standard output; neither success nor failure
 * triggers anything else here.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationComplete() {
        System.out.println("UNITY_CEK Initial completed");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        // On failure, both the error enum and the accompanying message string are logged.
        System.out.println("UNITY_CEK Initial : "+unityAdsInitializationError.toString());
        System.out.println("UNITY_CEK S : "+s);
    }
}
