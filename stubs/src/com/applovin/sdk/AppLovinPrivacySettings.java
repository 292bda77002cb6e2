// Stand-in for the AppLovin SDK's AppLovinPrivacySettings (not served by any registry here).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static boolean isAgeRestrictedUser;

    public static void setIsAgeRestrictedUser(boolean ageRestricted, Context context) {
        isAgeRestrictedUser = ageRestricted;
    }
}
