// Stand-in for the StartApp SDK's StartAppSDK (not served by any registry here).
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.net.ConnectivityManager;

public class StartAppSDK {
    public static String appId;
    public static boolean returnAds;
    public static String consentType;
    public static long consentTimestamp;
    public static boolean consentAccepted;
    public static boolean testAdsEnabled;

    /**
     * Only stores the values; the real call also starts the SDK.
     */
    public static void init(Context context, String id, boolean returnAdsEnabled) {
        appId = id;
        returnAds = returnAdsEnabled;
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean accepted) {
        consentType = type;
        consentTimestamp = timestamp;
        consentAccepted = accepted;
    }

    public static void setTestAdsEnabled(boolean enabled) {
        testAdsEnabled = enabled;
    }

    /** True when init got a non-empty app id and the device has an active network. */
    public static boolean canLoad(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return appId != null && !appId.isEmpty() && cm != null && cm.getActiveNetworkInfo() != null;
    }
}
