/*
 * Subclasses the Google rewarded-ad callback without overriding anything, so only inherited
 * behaviour applies.
 */
package ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public final class RewardedEventForwarder extends RewardedAdCallback {
}
