package app.ads;

import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.ump.UserMessagingPlatform;
import com.galretra.development.SplashActivity;

public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity splashActivity;

    public ConsentFormLoadSuccessListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void b(zzay consentForm) {
        System.out.println("LOAD KONSEN " + consentForm);
        // Reads the stored "consent_status", 0 when absent. Only 2 shows the form, whose dismissal
        // comes back through ConsentFormDismissedListener. Any other value goes straight to
        // loadAds.
        splashActivity.consentForm = consentForm;
        if (splashActivity.consentInformation.a.b.getInt("consent_status", 0) == 2) {
            consentForm.a(splashActivity, new ConsentFormDismissedListener(this));
        } else {
            SplashActivity.loadAds(splashActivity);
        }
    }
}
