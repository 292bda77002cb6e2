/*
 * Drives AppLovin MAX interstitial reloads for an AppOpenAdManager. Each load failure bumps the
 * manager's shared retryAttempt counter and schedules another loadAd after an exponential delay. A
 * successful load resets the counter, and a display failure reloads at once. Display, hide and
 * click events are only logged or ignored.
 */
package app.ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.AppOpenAdManager;

import java.util.concurrent.TimeUnit;

public class AppLovinRetryListener implements MaxAdListener {

    public final AppOpenAdManager manager;

    public AppLovinRetryListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        System.out.println("CEK APPLOVIN RETURN FAIL DISPLAY : "+error.getMessage());
        // A display failure reloads immediately, without the backoff used for load failures.
        manager.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        System.out.println("CEK APPLOVIN RETURN DISPLAY 1");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        System.out.println("CEK APPLOVIN RETURN HIDDEN 1");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        System.out.println("CEK APPLOVIN RETURN 1A : "+error.getMessage());

        // Incremented before the delay is computed, so the first retry uses an exponent of 1, not
        // 0.
        manager.retryAttempt++;

        // Delay is 2^min(6, attempt) seconds: attempt 1 gives 2000 ms, attempt 3 gives 8000 ms,
        // and attempt 6 or higher stays capped at 64000 ms.
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, manager.retryAttempt)));

        // The no-argument Handler binds to the calling thread's Looper, so this callback must run
        // on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.maxInterstitialAd.loadAd();
            }
        }, retryDelay);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resetting here makes the next failure start again from the 2 s delay.
        manager.retryAttempt = 0;
    }
}
