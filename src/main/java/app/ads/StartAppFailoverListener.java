/*
 * Keeps retrying StartApp loads for an AppOpenAdManager. Each failure waits 15 s, then replaces
 * the manager's startAppAd with a new StartAppAd and loads it with a fresh listener of this type.
 * Retries therefore repeat every 15 s with no cap until a load succeeds.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.AppOpenAdManager;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppFailoverListener implements AdEventListener {

    public final AppOpenAdManager manager;

    public StartAppFailoverListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveAd(Ad ad) {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        new CountDownTimer(15000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // A new ad object is built for every retry rather than reloading the failed one.
                manager.startAppAd = new StartAppAd(manager.context);
                manager.startAppAd.loadAd(new StartAppFailoverListener(manager));
            }
        }.start();
    }
}
