// Stand-in for the StartApp SDK's Mrec banner (not served by any registry here).
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Mrec extends FrameLayout {
    public boolean loaded;

    public Mrec(Context context) {
        super(context);
    }

    /**
     * Sets only the flag; no ad content is added to this view.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = StartAppSDK.canLoad(getContext());
            }
        });
    }
}
