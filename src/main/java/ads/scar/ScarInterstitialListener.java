/*
 * Relays Google interstitial AdListener events to a Unity SCAR interstitial handler, passing
 * clicks, closes, opens, load failures and loads straight through. A successful load also reaches
 * an optional AdLoadCallback. ScarInterstitialLoader installs getAdListener() on the ad and calls
 * setLoadCallback before each load, so both are in place when events arrive.
 */
package ads.scar;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapter.AdLoadCallback;

/**
 * Listens for interstitial ad events.
 */
public final class ScarInterstitialListener {
    /**
     * One forwarder is created per listener. Because it is an inner class, it reads handler and
     * loadCallback when each event fires, so a callback set after construction still takes effect.
     */
    public AdListenerForwarder adListener = new AdListenerForwarder();
    public ScarInterstitialAdHandler handler;
    public AdLoadCallback loadCallback;

    public ScarInterstitialListener(@NonNull ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }

    public final class AdListenerForwarder extends AdListener {
        @Override
        public final void onAdClicked() {
            handler.onAdClicked();
        }

        @Override
        public final void onAdClosed() {
            handler.onAdClosed();
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // The handler gets the error code and the error's string form as its message;
            // loadCallback is not told about failures.
            handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override
        public final void onAdLoaded() {
            handler.onAdLoaded();
            // loadCallback is null until setLoadCallback is called, and null may also be passed
            // in, so the handler alone is notified then.
            if (loadCallback != null) {
                loadCallback.onAdLoaded();
            }
        }

        @Override
        public final void onAdOpened() {
            handler.onAdOpened();
        }
    }

    public final AdListenerForwarder getAdListener() {
        return adListener;
    }

    public final void setLoadCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
