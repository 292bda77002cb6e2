package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.galretra.development.MainActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture group of asset_list (name, thumbnail photo, lock flag and its pictures) plus the ads
 * loaded for it. The first constructor fills startAppAd. The second fills the AdMob interstitial
 * and rewarded ads.
 */
public final class AdHolder extends MainActivity {
    public boolean locked;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public final String name;
    public final String photo;
    public List<Item> assets;
    public StartAppAd startAppAd;

    public AdHolder(String name, String photo, boolean locked, ArrayList<Item> assets, StartAppAd startAppAd) {
        this.name = name;
        this.photo = photo;
        this.assets = assets;
        this.startAppAd = startAppAd;
        this.locked = locked;
    }

    /**
     * Fields that the chosen constructor does not set stay null.
     */
    public AdHolder(String name, String photo, boolean locked, ArrayList<Item> assets, InterstitialAd interstitialAd, RewardedAd rewardedAd, Boolean rewardedMissing) {
        this.name = name;
        this.photo = photo;
        this.assets = assets;
        this.interstitialAd = interstitialAd;
        this.rewardedAd = rewardedAd;
        this.locked = locked;
    }
}
