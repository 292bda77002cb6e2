package app.ads;

import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.ump.ConsentInformation;
import com.galretra.development.SplashActivity;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // If the reference is non-null, a consent form is loaded with success and failure
        // listeners. Otherwise ads load directly without a form.
        boolean consentAvailable = activity.consentInformation.c.b.get() != null;
        if (consentAvailable) {
            System.out.println("LOAD KONSEN TERSEDIA");
            SplashActivity splash = activity;

            ConsentFormLoadSuccessListener onSuccess = new ConsentFormLoadSuccessListener(splash);
            ConsentFormLoadFailureListener onFailure = new ConsentFormLoadFailureListener(splash);
            zzd.a(splash).c().a(onSuccess, onFailure);
        } else {
            System.out.println("LOAD KONSEN TIDAK TERSEDIA");
            SplashActivity.loadAds(activity);
        }
    }
}
