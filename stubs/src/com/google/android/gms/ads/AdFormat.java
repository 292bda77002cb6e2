// Stand-in for the Google Mobile Ads SDK's AdFormat (not served by any registry here).
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
