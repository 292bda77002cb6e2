/*
 * Receives a loaded consent form, stores it on the splash activity and uses the activity's
 * consentInformation to decide whether to show it. This is the branch point of the consent flow,
 * which ends in SplashActivity.loadAds.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.galretra.development.SplashActivity;

public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity splashActivity;

    public ConsentFormLoadSuccessListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        System.out.println("LOAD KONSEN " + consentForm);
        // Only REQUIRED shows the form, whose dismissal comes back through
        // ConsentFormDismissedListener. Any other status goes straight to loadAds.
        splashActivity.consentForm = consentForm;
        if (splashActivity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(splashActivity, new ConsentFormDismissedListener(this));
        } else {
            SplashActivity.loadAds(splashActivity);
        }
    }
}
