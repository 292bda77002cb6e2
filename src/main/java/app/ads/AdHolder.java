package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.galretra.development.MainActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-network ad settings plus the item list. The first constructor fills startAppAd. The second
 * fills the AdMob interstitial and rewarded ads.
 */
public final class AdHolder extends MainActivity {
    public boolean enabled;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public final String appId;
    public final String placement;
    public List<Item> items2;
    public StartAppAd startAppAd;

    public AdHolder(String appId, String placement, boolean enabled, ArrayList<Item> items, StartAppAd startAppAd) {
        this.appId = appId;
        this.placement = placement;
        this.items2 = items;
        this.startAppAd = startAppAd;
        this.enabled = enabled;
    }

    /**
     * Fields that the chosen constructor does not set stay null.
     */
    public AdHolder(String appId, String placement, boolean enabled, ArrayList<Item> items, InterstitialAd interstitialAd, RewardedAd rewardedAd, Boolean allowReorder) {
        this.appId = appId;
        this.placement = placement;
        this.items2 = items;
        this.interstitialAd = interstitialAd;
        this.rewardedAd = rewardedAd;
        allowReorder.booleanValue();
        this.enabled = enabled;
    }
}
