/*
 * Runs a 10 s countdown with 200 ms ticks while the splash waits for AdMob. Each tick shows
 * progress capped at 50 and checks the activity's shared load state. Once the rewarded load is
 * done and the interstitial has either loaded or failed, it calls parseAssetList with a flag
 * telling whether the interstitial loaded. It then starts the progress animation, sets progress to
 * 50 and cancels admobTimer to end the countdown. onFinish makes the same call with whatever has
 * loaded after the full 10 s.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.SplashActivity;

public class SplashInterstitialTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashInterstitialTimer(SplashActivity activity) {
        super(10000, 200);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Progress is elapsed 200 ms steps: with 4000 ms left it is 6000 / 200 = 30, and it would
        // reach 50 only at the very end.
        activity.progress = (10000 - millisUntilFinished) / 200;
        if(activity.progress > 50) {
            activity.progress = 50;
        }
        activity.loadingText.setText(String.valueOf(activity.progress));
        // Proceeds early once the ad has loaded. rewardedLoadDone must be true for either early
        // exit.
        if(activity.admobTimer != null && activity.interstitialAd != null && activity.rewardedLoadDone) {
            System.out.println("INTERS SUKSES");
            // The last argument is true exactly when no rewarded ad was loaded.
            activity.parseAssetList(activity.interstitialAd,true,activity.rewardedAd, activity.rewardedAd == null);
            activity.startProgressAnimation();
            activity.progress = 50;
            activity.loadingText.setText(String.valueOf(activity.progress));
            // Cancelling stops further ticks and the onFinish call, so parseAssetList is not
            // repeated; this assumes admobTimer holds this timer.
            activity.admobTimer.cancel();
        } else if(activity.interstitialFailed && activity.rewardedLoadDone) {
            System.out.println("INTERS FAIL ERROR");
            activity.parseAssetList(activity.interstitialAd,false,activity.rewardedAd, activity.rewardedAd == null);
            activity.startProgressAnimation();
            activity.progress = 50;
            activity.loadingText.setText(String.valueOf(activity.progress));
            activity.admobTimer.cancel();
        }
    }

    @Override
    public void onFinish() {
        // onFinish does not wait for rewardedLoadDone; after 10 s it moves on regardless.
        if(activity.interstitialAd != null) {
            System.out.println("INTERS SUKSES finish");
            activity.parseAssetList(activity.interstitialAd,true,activity.rewardedAd, activity.rewardedAd == null);
            activity.startProgressAnimation();
        } else {
            System.out.println("INTERS finish fail");
            activity.parseAssetList(activity.interstitialAd,false,activity.rewardedAd, activity.rewardedAd == null);
            activity.startProgressAnimation();
        }
        activity.progress = 50;
        activity.loadingText.setText(String.valueOf(activity.progress));
    }
}
