// Stand-in for the AppLovin MAX SDK's MaxNativeAdView (not served by any registry here).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds no title, icon or media views, unlike the SDK's MaxNativeAdView, which binds them from a
 * layout.
 */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
