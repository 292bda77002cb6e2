// Stand-in for the AppLovin MAX SDK's MaxAdView (not served by any registry here).
package com.applovin.mediation.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout implements MaxAd {
    public final String adUnitId;
    public final MaxAdFormat format;
    public MaxAdViewAdListener listener;
    public boolean loaded;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * No request is made: any non-empty ad unit id loads while a network is reported, and nothing
     * refreshes later, unlike the SDK's fetched ads.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                loaded = adUnitId != null && !adUnitId.isEmpty() && cm != null && cm.getActiveNetworkInfo() != null;
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(MaxAdView.this);
                else listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network or ad unit id"));
            }
        });
    }
}
