// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd (not served by any registry here).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd implements MaxAd {
    public final String adUnitId;
    public final Activity activity;
    public MaxAdListener listener;
    public boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                loaded = adUnitId != null && !adUnitId.isEmpty() && cm != null && cm.getActiveNetworkInfo() != null;
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(MaxInterstitialAd.this);
                else listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network or ad unit id"));
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd() {
        final boolean ready = loaded;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (ready) {
                    // No ad screen appears: both callbacks fire back to back on one main-looper
                    // turn, while the SDK hides only after the user closes the ad.
                    listener.onAdDisplayed(MaxInterstitialAd.this);
                    listener.onAdHidden(MaxInterstitialAd.this);
                } else {
                    listener.onAdDisplayFailed(MaxInterstitialAd.this, new MaxError(-24, "Ad not ready"));
                }
            }
        });
    }
}
