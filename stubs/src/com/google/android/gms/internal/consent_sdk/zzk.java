// Stand-in for the UMP consent SDK's internal zzk (ConsentInformation; not served by any registry here).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.LocaleList;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class zzk implements ConsentInformation {
    // EEA, UK and Switzerland.
    private static final Set<String> CONSENT_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH"));

    public final zzn a;
    public final zzbc c = new zzbc();

    zzk(Context context) {
        a = new zzn(context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE));
    }

    public void a(Activity activity, ConsentRequestParameters params,
                  final OnConsentInfoUpdateSuccessListener onSuccess,
                  final OnConsentInfoUpdateFailureListener onFailure) {
        Handler handler = new Handler(Looper.getMainLooper());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            handler.post(new Runnable() {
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
            status = a.b.getInt("consent_status", 0) == 3 ? 3 : 2;
        } else {
            status = 1;
        }
        a.b.edit().putInt("consent_status", status).apply();
        c.b.set(status == 2 ? new zzay(this) : null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess.a();
            }
        });
    }
}
