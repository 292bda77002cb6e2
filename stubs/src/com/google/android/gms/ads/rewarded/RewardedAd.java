// Stand-in for the Google Mobile Ads SDK's RewardedAd (not served by any registry here).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd extends FullScreenAdStandIn {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback loadCallback) {
        load(context, adUnitId, new LoadResult() {
            @Override
            public void loaded() {
                loadCallback.onAdLoaded(new RewardedAd());
            }

            @Override
            public void failed(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        present(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onUserEarnedReward(new RewardItem(1, "Reward"));
            }
        });
    }
}
