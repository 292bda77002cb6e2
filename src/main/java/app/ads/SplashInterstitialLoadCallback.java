/*
 * Receives the AdMob interstitial load result for the splash screen. A loaded ad is stored on the
 * activity. A failure clears the stored ad and raises interstitialFailed. SplashInterstitialTimer
 * reads both fields on each tick to decide when to leave the splash.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galretra.development.SplashActivity;

public class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final SplashActivity activity;

    public SplashInterstitialLoadCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(activity.interstitialAd);
        // Storing the ad is what lets the timer's loaded branch fire on its next tick.
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // interstitialFailed lets the splash timer proceed early instead of waiting out its full
        // 10 s.
        activity.interstitialAd = null;
        activity.interstitialFailed = true;
    }
}
