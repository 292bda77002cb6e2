// Stand-in for the AppLovin SDK's AppLovinSdk (not served by any registry here).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxMediatedNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    // EEA (EU + Iceland, Liechtenstein, Norway), UK and Switzerland.
    private static final List<String> CONSENT_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH");

    private static AppLovinSdk instance;

    public final AppLovinUserService userService = new AppLovinUserService();
    public String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static void initializeSdk(final Context context, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
                AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration(
                        CONSENT_COUNTRIES.contains(country.toUpperCase())
                                ? AppLovinSdkConfiguration.ConsentDialogState.APPLIES
                                : AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY);
                if (listener != null) listener.onSdkInitialized(configuration);
            }
        });
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public List<MaxMediatedNetworkInfo> getAvailableMediatedNetworks() {
        return new ArrayList<>();
    }

    public AppLovinUserService getUserService() {
        return userService;
    }
}
