/*
 * Reacts to the lifecycle of a shown AdMob interstitial so the pending screen opens once the ad is
 * gone. It keeps the adapter, context and intent captured at tap time. On dismissal or a failed
 * show, it requests a fresh interstitial through GalleryAdapter.loadInterstitial and then starts
 * the intent. Showing resets the shared GalleryAdapter.adCounter to 1 and raises
 * AppOpenAdManager.isShowingAd, which dismissal lowers again.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MyApplication;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class AdShowCallback extends FullScreenContentCallback {
    public final GalleryAdapter adapter;
    public final Context context;
    public final Intent intent;

    public AdShowCallback(GalleryAdapter adapter, Context context, Intent intent) {
        this.adapter = adapter;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Counts ad clicks app-wide; ItemClickListener stops showing AdMob interstitials once this
        // is no longer below MyApplication.maxAdClicks.
        MyApplication.adCounter++;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // When ad showed, keep preloading the next one...
        GalleryAdapter.loadInterstitial(adapter);
        AppOpenAdManager.isShowingAd = false;
        GalleryAdapter.adCounter = 1;
        startActivity(context, intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        GalleryAdapter.loadInterstitial(adapter);
        // A failed show advances the counter instead of resetting it, so the next tap still passes
        // the interval check in ItemClickListener.
        GalleryAdapter.adCounter++;
        startActivity(context, intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        GalleryAdapter.adCounter = 1;
        AppOpenAdManager.isShowingAd = true;
    }

    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent leaves nothing to open, so the method returns before both the brand-safety
        // hook and the launch.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }
}
