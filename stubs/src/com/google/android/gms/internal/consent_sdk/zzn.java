// Stand-in for the UMP consent SDK's internal holder of its SharedPreferences (not served by any registry here).
package com.google.android.gms.internal.consent_sdk;

import android.content.SharedPreferences;

public final class zzn {
    public final SharedPreferences b;

    zzn(SharedPreferences b) {
        this.b = b;
    }
}
