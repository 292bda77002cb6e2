/*
 * Handles the watch button in the reward dialog. If the adapter holds a loaded rewarded ad, it
 * shows that ad with a RewardEarnedListener for the tapped row. Otherwise it shows a toast and
 * requests a new ad so a later tap can succeed.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.internal.special.SpecialsBridge;

public final class WatchAdClickListener implements View.OnClickListener {
    public final ItemClickListener itemListener;
    public final Activity activity;

    public WatchAdClickListener(ItemClickListener itemListener, Activity activity) {
        this.itemListener = itemListener;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The position and holder come from the ItemClickListener that opened the dialog, so the
        // reward unlocks the row that was tapped.
        GalleryAdapter adapter = itemListener.adapter;
        final GalleryAdapter.ItemViewHolder itemHolder = itemListener.itemHolder;
        int position = itemListener.position;
        if (adapter.rewardedAd != null) {
            SpecialsBridge.rewardedAdShow(adapter.rewardedAd, activity, new RewardEarnedListener(position, itemHolder));
            adapter.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(adapter));
        } else {
            Toast.makeText(adapter.context, "Something wrong !!! try again in a few moments, or restart this app.", Toast.LENGTH_LONG).show();
            adapter.loadRewardedAd();
        }
    }
}
