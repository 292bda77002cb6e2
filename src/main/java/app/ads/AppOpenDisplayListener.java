/*
 * Listens to both StartApp display events and AppLovin MAX interstitial events on behalf of an
 * AppOpenAdManager. When either network shows an ad, it sets the manager's static
 * isShowingInterstitial and isShowingAd flags and increments adShowCount. When the ad hides, it
 * clears both flags, drops the manager's reference to that network's ad and calls fetchAd for a
 * fresh one. A StartApp ad not being displayed, or a MAX load or display failure, also calls
 * fetchAd right away without any delay.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.AppOpenAdManager;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class AppOpenDisplayListener implements AdDisplayListener, MaxAdListener {

    public final AppOpenAdManager manager;

    public AppOpenDisplayListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void adDisplayed(Ad ad) {
        AppOpenAdManager.isShowingInterstitial = true;
        AppOpenAdManager.isShowingAd = true;
        // Counts once per displayed ad, shared with the other networks that increment adShowCount.
        AppOpenAdManager.adShowCount++;
    }

    @Override
    public void adHidden(Ad ad) {
        AppOpenAdManager.isShowingInterstitial = false;
        // The consumed StartApp ad is discarded before fetchAd runs.
        manager.startAppAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // A StartApp ad that was not displayed never set the showing flags, so only a new fetch is
        // needed.
        manager.fetchAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        System.out.println("CEK APPLOVIN RETURN DISPLAY 2");
        AppOpenAdManager.isShowingInterstitial = true;
        AppOpenAdManager.isShowingAd = true;
        AppOpenAdManager.adShowCount++;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        System.out.println("CEK APPLOVIN RETURN HIDDEN 2");
        AppOpenAdManager.isShowingInterstitial = false;
        // Same hide sequence as the StartApp path, but it clears the MAX interstitial reference
        // instead.
        manager.maxInterstitialAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        System.out.println("CEK APPLOVIN RETURN 1 : "+error.getMessage());
        // Unlike AppLovinRetryListener, a load failure here fetches again immediately with no
        // backoff.
        manager.fetchAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        System.out.println("CEK APPLOVIN RETURN 2 : "+error.getMessage());
        manager.fetchAd();
    }

}
