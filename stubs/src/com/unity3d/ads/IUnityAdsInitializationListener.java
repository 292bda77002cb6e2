// Stand-in for the Unity Ads SDK's IUnityAdsInitializationListener (not served by any registry here).
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
