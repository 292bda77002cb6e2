// Stand-in for the Google Mobile Ads SDK's MobileAds (not served by any registry here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

public class MobileAds {
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final Map<String, AdapterStatus> map = new HashMap<>();
        map.put(MobileAds.class.getName(), new AdapterStatus("Ready", 0));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus(map));
                }
            }
        });
    }
}
