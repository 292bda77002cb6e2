/*
 * Reloads the consent form after the user dismisses it, forming a loop with
 * ConsentFormLoadSuccessListener. Each successful load shows the form again while the status is
 * still REQUIRED; otherwise it moves on to SplashActivity.loadAds.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.galretra.development.SplashActivity;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentFormLoadSuccessListener loadListener;

    public ConsentFormDismissedListener(ConsentFormLoadSuccessListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        SplashActivity activity = loadListener.splashActivity;
        // New listeners are built around the same splash activity, so a failed reload also ends in
        // loadAds.
        ConsentFormLoadSuccessListener loadSuccessListener = new ConsentFormLoadSuccessListener(activity);
        ConsentFormLoadFailureListener loadFailureListener = new ConsentFormLoadFailureListener(activity);
        UserMessagingPlatform.loadConsentForm(activity, loadSuccessListener, loadFailureListener);
    }
}
