// Stand-in for the StartApp SDK's StartAppAd (not served by any registry here).
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public final Context context;
    public boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * Does nothing here; the real call turns off the SDK's splash ad.
     */
    public static void disableSplash() {
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(final AdEventListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = StartAppSDK.canLoad(context);
                if (listener == null) return;
                if (loaded) listener.onReceiveAd(StartAppAd.this);
                else listener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd() {
        showAd(null);
    }

    /**
     * Shows nothing: a loaded ad reports displayed then hidden at once; adClicked never fires.
     */
    public void showAd(final AdDisplayListener listener) {
        final boolean ready = loaded;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (ready) {
                    listener.adDisplayed(StartAppAd.this);
                    listener.adHidden(StartAppAd.this);
                } else {
                    listener.adNotDisplayed(StartAppAd.this);
                }
            }
        });
    }
}
