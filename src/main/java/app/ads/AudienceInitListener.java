/*
 * Prints the Audience Network initialization result message to standard output and does nothing
 * else.
 */
package app.ads;

import com.facebook.ads.AudienceNetworkAds;

public final class AudienceInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        System.out.println("CEK_FB : " + initResult.getMessage());
    }
}
