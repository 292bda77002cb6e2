/*
 * Listens for the StartApp load on the splash screen. A failure sets startAppDisabled, which lets
 * SplashFallbackTimer move on without waiting out its countdown, and a successful receipt does
 * nothing.
 */
package app.ads;

import com.galretra.development.SplashActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class SplashStartAppListener implements AdEventListener {

    public final SplashActivity activity;

    public SplashStartAppListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        activity.startAppDisabled = true;
    }
}
