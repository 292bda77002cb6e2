// Stand-in for the UMP consent SDK's internal zzd (entry point; not served by any registry here).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzd {
    private static zzd instance;
    private final Context context;
    private final zzk consentInformation;
    private final zzbb formLoader;

    private zzd(Context context) {
        this.context = context;
        this.consentInformation = new zzk(context);
        this.formLoader = new zzbb(consentInformation);
    }

    public static synchronized zzd a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new zzd(app);
        }
        return instance;
    }

    public zzk b() {
        return consentInformation;
    }

    public zzbb c() {
        return formLoader;
    }
}
