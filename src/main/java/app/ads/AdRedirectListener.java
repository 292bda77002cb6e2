/*
 * Acts as both a StartApp display listener and an AppLovin MAX ad listener that starts the stored
 * intent's Activity once an ad is closed or cannot be shown. Display callbacks set
 * AppOpenAdManager.adShowing to true and GalleryAdapter.adCounter to 1. Hide callbacks clear
 * adShowing, set adCounter to 1 and ask the GalleryAdapter for the next ad before navigating.
 * AppLovin load and display failures also request a new ad.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.AppOpenAdManager;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class AdRedirectListener implements AdDisplayListener, MaxAdListener {

    public final GalleryAdapter adManager;
    public final Context context;
    public final Intent intent;

    public AdRedirectListener(GalleryAdapter adManager, Context context, Intent intent) {
        this.adManager = adManager;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void adDisplayed(Ad ad) {
        GalleryAdapter.adCounter = 1;
        AppOpenAdManager.adShowing=true;
    }

    @Override
    public void adHidden(Ad ad) {
        AppOpenAdManager.adShowing=false;
        GalleryAdapter.adCounter = 1;
        // Reloads the same adManager.startAppAd instance, so the next show uses a fresh StartApp
        // ad.
        adManager.startAppAd.loadAd();
        startActivitySafely(context, intent);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Navigation goes ahead even though no ad appeared, and a replacement ad is then
        // requested.
        startActivitySafely(context, intent);
        adManager.startAppAd.loadAd();
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        System.out.println("CEK APPLOVIN ADAPTER 1 : "+error.getMessage());
        // Each load failure asks the adapter for a new AppLovin ad straight away, with no delay
        // added here.
        adManager.loadAppLovinAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        System.out.println("CEK APPLOVIN ADAPTER DISPLAY 2");
        GalleryAdapter.adCounter = 1;
        AppOpenAdManager.adShowing=true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        System.out.println("CEK APPLOVIN ADAPTER HIDDEN 2");
        adManager.loadAppLovinAd();
        AppOpenAdManager.adShowing=false;
        GalleryAdapter.adCounter = 1;
        startActivitySafely(context, intent);
    }

    /**
     * Writes the log line first, then returns without navigating when the intent is null;
     * otherwise it starts the intent on the given context.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        System.out.println("CEK APPLOVIN ADAPTER 2 : "+error.getMessage());
        // A display failure both requests a new ad and navigates, so the user still reaches the
        // target screen.
        adManager.loadAppLovinAd();
        startActivitySafely(context, intent);
    }

}
