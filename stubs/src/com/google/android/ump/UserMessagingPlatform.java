// Stand-in for Google's User Messaging Platform entry point (not served by any registry here).
// Consent is required where the device's country is in the EEA, the UK or Switzerland, until a
// shown form is dismissed; the status is kept in the SDK's own preferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class UserMessagingPlatform {
    // EEA, UK and Switzerland.
    private static final Set<String> CONSENT_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH"));

    private static Information information;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (information == null || information.context != app) {
            information = new Information(app);
        }
        return information;
    }

    /**
     * Unlike the real SDK, which downloads the form, this only checks the flag set by the last
     * successful requestConsentInfoUpdate on this instance, so a call before any update always
     * reports failure.
     */
    public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener onSuccess,
                                       final OnConsentFormLoadFailureListener onFailure) {
        final Information consentInformation = (Information) getConsentInformation(context);
        final boolean available = consentInformation.isConsentFormAvailable();
        post(new Runnable() {
            @Override
            public void run() {
                if (available) {
                    onSuccess.onConsentFormLoadSuccess(new Form(consentInformation));
                } else {
                    onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
                }
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class Information implements ConsentInformation {
        final Context context;
        final SharedPreferences preferences;
        boolean formAvailable;

        Information(Context context) {
            this.context = context;
            preferences = context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             final OnConsentInfoUpdateSuccessListener onSuccess,
                                             final OnConsentInfoUpdateFailureListener onFailure) {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() == null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onFailure.onConsentInfoUpdateFailure(new FormError(2, "No network connection."));
                    }
                });
                return;
            }
            LocaleList locales = activity.getResources().getConfiguration().getLocales();
            String country = (locales.isEmpty() ? Locale.getDefault() : locales.get(0)).getCountry();
            int status;
            if (CONSENT_COUNTRIES.contains(country.toUpperCase(Locale.ROOT))) {
                status = getConsentStatus() == ConsentStatus.OBTAINED ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
            } else {
                status = ConsentStatus.NOT_REQUIRED;
            }
            preferences.edit().putInt("consent_status", status).apply();
            formAvailable = status == ConsentStatus.REQUIRED;
            post(new Runnable() {
                @Override
                public void run() {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            });
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt("consent_status", ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean isConsentFormAvailable() {
            return formAvailable;
        }
    }

    private static final class Form implements ConsentForm {
        private final Information consentInformation;

        Form(Information consentInformation) {
            this.consentInformation = consentInformation;
        }

        @Override
        public void show(Activity activity, final OnConsentFormDismissedListener listener) {
            consentInformation.preferences.edit().putInt("consent_status", ConsentInformation.ConsentStatus.OBTAINED).apply();
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onConsentFormDismissed(null);
                }
            });
        }
    }
}
