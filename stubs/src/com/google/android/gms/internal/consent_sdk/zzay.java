// Stand-in for the UMP consent SDK's internal zzay (ConsentForm; not served by any registry here).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;

public final class zzay implements ConsentForm {
    private final zzk consentInformation;

    zzay(zzk consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void a(Activity activity, final OnConsentFormDismissedListener listener) {
        consentInformation.a.b.edit().putInt("consent_status", 3).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
    }
}
