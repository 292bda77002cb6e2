// Stand-in for the AppLovin MAX SDK's MaxAd (not served by any registry here).
package com.applovin.mediation;

/**
 * Declares no methods in this stub, unlike the SDK's MaxAd, which exposes the ad unit id and
 * format.
 */
public interface MaxAd {
}
