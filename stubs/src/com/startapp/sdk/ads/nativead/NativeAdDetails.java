// Stand-in for the StartApp SDK's NativeAdDetails (not served by any registry here).
package com.startapp.sdk.ads.nativead;

public class NativeAdDetails {
}
