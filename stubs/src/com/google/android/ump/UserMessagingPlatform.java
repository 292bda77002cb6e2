// Stand-in for Google's User Messaging Platform UserMessagingPlatform (not served by any registry here).
package com.google.android.ump;

import com.google.android.gms.internal.consent_sdk.zzay;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void b(zzay consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
