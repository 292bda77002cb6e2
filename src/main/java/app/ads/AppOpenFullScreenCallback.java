/*
 * Handles full-screen events of a Google app-open ad for an AppOpenAdManager. Showing sets the
 * static isShowingAd flag and increments adShowCount. Dismissal clears the manager's appOpenAd and
 * the flag, then fetches another ad. A show failure is ignored, so the flag and the ad reference
 * stay as they were. Each click increments MyApplication.adCounter, and once that reaches
 * maxAdClicks every NativeAd is removed from MainActivity.items.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenAdManager manager;

    public AppOpenFullScreenCallback(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is single-use, so the reference is cleared before fetchAd asks for a new one.
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.isShowingAd = true;
        AppOpenAdManager.adShowCount++;
    }


    @Override
    public void onAdClicked() {
        super.onAdClicked();
        MyApplication.adCounter++;
        // With maxAdClicks 3, the third click and every later click purge native ads, because the
        // counter is never reset here.
        if(MyApplication.maxAdClicks <= MyApplication.adCounter) {
            if(MainActivity.items != null) {
                // Example: for items [A, N1, N2, B], removing N1 at index 1 shifts N2 into index
                // 1, so stepping back lets N2 be checked and removed too.
                for(int i = 0; i < MainActivity.items.size(); i++) {
                    if(MainActivity.items.get(i) instanceof NativeAd) {
                        MainActivity.items.remove(i);
                        // The next item moved into this index
                        i--;
                    }
                }
            }
        }
    }
}
