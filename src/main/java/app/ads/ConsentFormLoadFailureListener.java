/*
 * When the consent form cannot load, logs the error and continues with SplashActivity.loadAds, so
 * ad setup still runs without a form being shown.
 */
package app.ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.galretra.development.SplashActivity;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final SplashActivity splashActivity;

    public ConsentFormLoadFailureListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        System.out.println("LOAD KONSEN FAIL " + formError);
        SplashActivity.loadAds(splashActivity);
    }
}
