// Stand-in for the Google Mobile Ads SDK's old-API RewardedAdCallback (not served by any registry here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public void onUserEarnedReward(RewardItem item) {
    }

    public void onRewardedAdFailedToShow(AdError error) {
    }
}
