// Stand-in for the Google Mobile Ads SDK's NativeAd (not served by any registry here).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
