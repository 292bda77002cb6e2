/*
 * Handles full-screen events of the AdMob rewarded ad for a GalleryAdapter. Whether the ad closes
 * or fails to show, the callback clears adManager.rewardedAd, because a full-screen ad object is
 * single-use, and then calls loadRewardedAd. On dismissal an open reward dialog switches to an
 * unlocked message; on failure a toast asks the user to try again.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.NoYouFall.saiyanzhtd.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galretra.development.MyApplication;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final GalleryAdapter adManager;

    public FullScreenAdCallback(GalleryAdapter adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClicked() {
        // Clicks raise MyApplication.adCounter, which is a different counter from the
        // GalleryAdapter.adCounter set by the other listeners.
        MyApplication.adCounter++;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adManager.rewardedAd = null;
        // Runs only when the dialog is still open. It replaces the title and body and hides both
        // the cancel and watch-ad buttons. This callback does not check whether a reward was
        // earned.
        if (adManager.rewardDialog.isShowing()) {
            TextView judul = adManager.rewardDialog.findViewById(R.id.judul);
            TextView isi = adManager.rewardDialog.findViewById(R.id.isi);
            judul.setText("Congratulations !");
            isi.setText("This item now is unlocked");
            Button btnCancel = adManager.rewardDialog.findViewById(R.id.btn_cancel);
            btnCancel.setVisibility(View.GONE);
            Button btnAd = adManager.rewardDialog.findViewById(R.id.btn_watch_ad);
            btnAd.setVisibility(View.GONE);
        }
        adManager.loadRewardedAd();
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        // The failed ad object is dropped before the reload, so a later show never uses it.
        adManager.rewardedAd = null;
        Toast.makeText(adManager.context, "Something wrong ! try again in a few moments, or restart this app.", Toast.LENGTH_LONG).show();
        adManager.loadRewardedAd();
    }
}
