/*
 * Handles AppLovin MAX banner events for a MainActivity. A successful load sets
 * activity.bannerLoaded. A load or display failure schedules a new load of activity.appLovinBanner
 * five seconds later. The other callbacks do nothing.
 */
package app.ads;

import android.os.CountDownTimer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.MainActivity;

public final class BannerAdListener implements MaxAdViewAdListener {

    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The 5000 ms CountDownTimer with 1000 ms ticks serves only as a delay: onTick is empty
        // and the reload runs in onFinish, so repeated failures retry about every five seconds.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                activity.appLovinBanner.loadAd();
            }
        }.start();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                activity.appLovinBanner.loadAd();
            }
        }.start();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // This listener never resets bannerLoaded, so it stays true after later failures.
        activity.bannerLoaded = true;
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }
}
