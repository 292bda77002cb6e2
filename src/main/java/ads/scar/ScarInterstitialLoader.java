/*
 * Builds, loads and shows one Google interstitial for the SCAR flow. The constructor creates the
 * ad for the context held by ScarLoader and sets the ad unit id from the config. ScarLoader.loadAd
 * turns the query info into a request and calls executeRequest, which wires the listener and load
 * callback before loading. show plays the ad only once it has loaded; otherwise it reports an
 * ad-not-loaded error through the error handler.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapter.AdConfig;
import adapter.AdLoadCallback;
import common.AdErrors;
import common.ErrorHandler;

/**
 * Loads and shows interstitial ads.
 */
public final class ScarInterstitialLoader extends ScarLoader {
    public ScarInterstitialListener listener;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;

    public ScarInterstitialLoader(@NonNull Context context, @Nullable QueryInfo queryInfo, @NonNull AdConfig config, @NonNull ErrorHandler errorHandler, @NonNull ScarInterstitialAdHandler gmaAdsHandler) {
        super(context, config,queryInfo,errorHandler);
        // this.context and this.config are set by the super constructor, which Java runs before
        // this line.
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(this.config.getAdUnitId());
        listener = new ScarInterstitialListener(gmaAdsHandler);
    }

    @Override
    public final void show(Activity activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // show does not load on demand; a call before the load completes only produces this
            // error.
            errorHandler.handleError(AdErrors.adNotLoaded(config));
        }
    }

    @Override
    public final void executeRequest(@NonNull AdRequest request, AdLoadCallback loadCallback) {
        // The listener is attached before loadAd so load events from this request reach the
        // handler.
        interstitialAd.setAdListener(listener.getAdListener());
        // Set before loadAd so an early onAdLoaded already sees the callback; each request
        // replaces the previous callback.
        listener.setLoadCallback(loadCallback);
        interstitialAd.loadAd(request);
    }
}
