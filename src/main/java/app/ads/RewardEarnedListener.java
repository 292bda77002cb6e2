/*
 * Records a rewarded unlock. When the user earns the reward, the tapped position is added to the
 * owned positions and saved as JSON under "owned" in AppInitializer's preferences, and the row's
 * lock icon is hidden.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import storage.AppInitializer;

import java.util.ArrayList;
import java.util.List;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final int position;
    public final GalleryAdapter.ItemViewHolder viewHolder;

    public RewardEarnedListener(int position, GalleryAdapter.ItemViewHolder viewHolder) {
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem item) {
        int rewardAmount = item.getAmount();
        String rewardType = item.getType();
        List<Integer> integers = new ArrayList<>();
        if (!AppInitializer.getOwned().isEmpty()) {
            integers = AppInitializer.getOwned();
            AppInitializer.getOwned().clear();
        }
        // The position is appended whether or not it is already present, so duplicates can be
        // stored.
        integers.add(position);
        // Missing storage throws before anything is written, so the lock icon stays visible.
        if (AppInitializer.storage == null) {
            throw new NullPointerException("Call init() method in application class");
        }
        try {
            Gson gson = new GsonBuilder().create();
            // Gson turns the integer list into a JSON array string and apply writes it
            // asynchronously; any exception is only printed.
            AppInitializer.storage.preferences.edit().putString("owned", gson.toJsonTree(integers).toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.lockedIcon.setVisibility(View.GONE);
    }
}
