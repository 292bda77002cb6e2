// Stand-in for the Google Mobile Ads SDK's old-API InterstitialAd (not served by any registry here).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        final boolean online = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
        final String unitId = adUnitId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = unitId != null && !unitId.isEmpty() && online;
                if (adListener == null) return;
                if (loaded) adListener.onAdLoaded();
                else if (unitId == null || unitId.isEmpty()) adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
                else adListener.onAdFailedToLoad(new LoadAdError(2, "Network error"));
            }
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdOpened();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdClosed();
            }
        });
    }
}
