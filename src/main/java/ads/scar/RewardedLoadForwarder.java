/*
 * Subclasses the Google rewarded-ad load callback with no overrides of its own.
 */
package ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadForwarder extends RewardedAdLoadCallback {
}
