/*
 * Runs a 5 s countdown with 100 ms ticks while the splash waits for StartApp. On each tick it
 * moves on to parseAssetList as soon as the StartApp ad is ready or StartApp has been disabled,
 * sets progress to 50 and cancels the activity's timer. Otherwise it shows progress from elapsed
 * time. If neither condition is met in time, onFinish moves on the same way.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.SplashActivity;

public class SplashFallbackTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashFallbackTimer(SplashActivity activity) {
        super(5000, 100);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(activity.startAppAd.isReady() || activity.startAppDisabled) {
            activity.parseAssetList(activity.interstitialAd,false,null,false);
            activity.startProgressAnimation();
            activity.progress = 50;
            activity.loadingText.setText(String.valueOf(activity.progress));
            // Cancelling stops further ticks and the onFinish call, which assumes
            // activity.startAppTimer holds this timer.
            activity.startAppTimer.cancel();
            activity.startAppTimer = null;
        } else {
            if(activity.progress > 50) {
                activity.progress = 50;
            }
            // Progress is elapsed tenths of a second: with 2000 ms left it is (5000 - 2000) / 100
            // = 30, rising toward 50 at the end.
            activity.progress = (int) ((5000 - millisUntilFinished) / 100);
            activity.loadingText.setText(String.valueOf(activity.progress));
        }
    }

    @Override
    public void onFinish() {
        activity.parseAssetList(activity.interstitialAd,false,null,false);
        activity.startProgressAnimation();
        activity.progress = 50;
        activity.loadingText.setText(String.valueOf(activity.progress));
    }
}
