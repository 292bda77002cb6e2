// Stand-in for the UMP consent SDK's internal consent form loader (not served by any registry here).
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbb {
    private final zzk consentInformation;

    zzbb(zzk consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void a(final UserMessagingPlatform.OnConsentFormLoadSuccessListener onSuccess,
                  final UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure) {
        final zzay form = consentInformation.c.b.get();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (form != null) {
                    onSuccess.b(form);
                } else {
                    onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
                }
            }
        });
    }
}
