/*
 * Handles a successful consent-info update for SplashActivity. It reads the activity's
 * consentInformation and then either loads the consent form, handing the two form listeners the
 * same activity, or moves straight on to SplashActivity.loadAds.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.galretra.development.SplashActivity;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // If a form is available, it is loaded with success and failure listeners. Otherwise ads
        // load directly without a form.
        boolean consentAvailable = activity.consentInformation.isConsentFormAvailable();
        if (consentAvailable) {
            System.out.println("LOAD KONSEN TERSEDIA");
            SplashActivity splash = activity;

            ConsentFormLoadSuccessListener onSuccess = new ConsentFormLoadSuccessListener(splash);
            ConsentFormLoadFailureListener onFailure = new ConsentFormLoadFailureListener(splash);
            UserMessagingPlatform.loadConsentForm(splash, onSuccess, onFailure);
        } else {
            System.out.println("LOAD KONSEN TIDAK TERSEDIA");
            // With no form to show, ad loading starts at once without waiting on any user choice.
            SplashActivity.loadAds(activity);
        }
    }
}
