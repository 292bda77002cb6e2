// Stand-in for the Unity Ads SDK's ScarInterstitialAdHandler (not served by any registry here).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
    public void onAdClicked() {
        System.out.println("ScarInterstitialAdHandler: onAdClicked");
    }

    public void onAdClosed() {
        System.out.println("ScarInterstitialAdHandler: onAdClosed");
    }

    public void onAdFailedToLoad(int errorCode, String errorString) {
        System.out.println("ScarInterstitialAdHandler: onAdFailedToLoad " + errorCode + " " + errorString);
    }

    public void onAdLoaded() {
        System.out.println("ScarInterstitialAdHandler: onAdLoaded");
    }

    public void onAdOpened() {
        System.out.println("ScarInterstitialAdHandler: onAdOpened");
    }
}
