/*
 * When refreshing consent information fails, logs the error and goes straight to
 * SplashActivity.loadAds, skipping the form load so the splash flow still reaches ad loading.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.galretra.development.SplashActivity;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentUpdateFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        System.out.println("LOAD KONSEN FAIL 1 " + formError);
        SplashActivity.loadAds(activity);
    }
}
