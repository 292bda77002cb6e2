// Stand-in helper shared by the AdMob full-screen ad stand-ins (interstitial, rewarded, app-open):
// the load rule and the show sequence, posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback callback;
    private boolean shown;

    /** What a load reports: the ad, or the error. */
    public interface LoadResult {
        void loaded();

        void failed(LoadAdError error);
    }

    /** Loads when the unit id is set and a network is active. */
    public static void load(Context context, final String adUnitId, final LoadResult result) {
        final boolean online = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
        post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    result.failed(new LoadAdError(1, "Invalid ad unit id"));
                } else if (!online) {
                    result.failed(new LoadAdError(2, "Network error"));
                } else {
                    result.loaded();
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad once: shown (and reward), then dismissed; a second show fails. */
    protected void present(final Runnable reward) {
        if (shown) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
                if (reward != null) reward.run();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
