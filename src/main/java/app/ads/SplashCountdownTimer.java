package app.ads;

import android.os.CountDownTimer;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.galretra.development.SplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final boolean shortMode;

    public SplashCountdownTimer(SplashActivity activity, boolean shortMode) {
        // 2500 ms total with a tick every 26 ms, so elapsed/26 ends near 96 unless capped.
        super(2500, 26);
        this.activity = activity;
        this.shortMode = shortMode;
    }

    @Override
    public final void onFinish() {
        SplashActivity splash = activity;
        InterstitialAd interstitialAd = splash.interstitialAd;
        RewardedAd rewardedAd = splash.rewardedAd;
        // The last argument is true only when no rewarded ad has loaded.
        splash.parseAssetList(interstitialAd, false, rewardedAd, rewardedAd == null);

        if (shortMode) {
            activity.startProgressAnimation();
            activity.progress = 78;
        } else {
            activity.goToMainScreen();
            activity.progress = 97;
        }

        SplashActivity splash1 = activity;
        // Progress is set after the screen call, so the label shows the final cap value.
        splash1.loadingText.setText(String.valueOf(splash1.progress));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        SplashActivity splash = activity;
        // Example: 1300 ms left gives (2500 - 1300) / 26 = 46.
        long value = (2500 - millisUntilFinished) / 26;
        splash.progress = value;

        if (shortMode) {
            // The progress cap is 78 in short mode and 97 otherwise.
            if (value > 78) {
                splash.progress = 78;
            }
        } else if (value > 97) {
            splash.progress = 97;
        }

        splash.loadingText.setText(String.valueOf(splash.progress));
    }
}
