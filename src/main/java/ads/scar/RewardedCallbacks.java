/*
 * Holds one rewarded-ad load forwarder and one rewarded-ad event forwarder, both created when the
 * holder is constructed.
 */
package ads.scar;

public final class RewardedCallbacks {
    public RewardedLoadForwarder rewardedLoadCallback = new RewardedLoadForwarder();
    public RewardedEventForwarder rewardedCallback = new RewardedEventForwarder();
}
