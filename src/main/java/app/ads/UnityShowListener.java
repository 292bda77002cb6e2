/*
 * Handles a Unity Ads show for a GalleryAdapter. When the ad completes or fails to show, it
 * requests a new Unity ad through adManager.loadUnityAd and starts the stored intent. At show
 * start it sets AppOpenAdManager.adShowing to true and GalleryAdapter.adCounter to 1, and clears
 * adManager.unityAdReady so the consumed ad no longer counts as ready. Completion sets adShowing
 * back to false.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.galretra.development.AppOpenAdManager;
import com.safedk.android.utils.Logger;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {

    public final GalleryAdapter adManager;
    public final Context context;
    public final Intent intent;

    public UnityShowListener(GalleryAdapter adManager, Context context, Intent intent) {
        this.adManager = adManager;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        adManager.loadUnityAd();
        // Navigation still happens when the ad cannot be shown, so a missing ad does not leave the
        // user on the current screen.
        startActivitySafely(context, intent);
    }

    @Override
    public void onUnityAdsShowStart(String s) {
        AppOpenAdManager.adShowing = true;
        GalleryAdapter.adCounter = 1;
        adManager.unityAdReady = false;
    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        adManager.loadUnityAd();
        AppOpenAdManager.adShowing = false;
        GalleryAdapter.adCounter = 1;
        startActivitySafely(context, intent);
    }

    /**
     * Same behaviour as the copy in AdRedirectListener: it logs, then returns without navigating
     * when the intent is null.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
