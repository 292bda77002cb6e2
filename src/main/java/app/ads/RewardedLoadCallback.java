package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galretra.development.SplashActivity;

/**
 * Both outcomes set rewardedLoadDone, so SplashActivity knows the request has finished; a null
 * rewardedAd means the load failed.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final SplashActivity activity;

    public RewardedLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        activity.rewardedAd = null;
        activity.rewardedLoadDone = true;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
        activity.rewardedLoadDone = true;
    }
}
