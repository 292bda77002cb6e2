/*
 * Drives the splash screen's numeric progress over a 2500 ms countdown that ticks about every 26
 * ms. It writes the value into the activity's progress field and its loadingText.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.SplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final boolean shortMode;

    public SplashCountdownTimer(SplashActivity activity, boolean shortMode) {
        super(2500, 26);
        this.activity = activity;
        this.shortMode = shortMode;
    }

    @Override
    public final void onFinish() {
        activity.parseAssetList(activity.interstitialAd, false, activity.rewardedAd, activity.rewardedAd == null);

        // Short mode starts the progress animation and parks at 78. Otherwise the main screen is
        // opened and the display shows 97.
        if (shortMode) {
            activity.startProgressAnimation();
            activity.progress = 78;
        } else {
            activity.goToMainScreen();
            activity.progress = 97;
        }

        activity.loadingText.setText(String.valueOf(activity.progress));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // This is elapsed time divided by the tick interval. For example, 1300 ms remaining gives
        // 1200 / 26 = 46.
        long value = (2500 - millisUntilFinished) / 26;
        activity.progress = value;

        if (shortMode) {
            // The short-mode cap of 78 is reached after about 2028 ms. Since 2500 / 26 is about
            // 96, the cap of 97 is not exceeded by ticks.
            if (value > 78) {
                activity.progress = 78;
            }
        } else if (value > 97) {
            activity.progress = 97;
        }

        activity.loadingText.setText(String.valueOf(activity.progress));
    }
}
