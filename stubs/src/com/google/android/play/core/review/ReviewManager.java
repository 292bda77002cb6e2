// Stand-in for Play Core's review.ReviewManager (not served by any registry here).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.Task;

public final class ReviewManager {
    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        final Task<ReviewInfo> task = new Task<>();
        final boolean online = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online) task.setResult(new ReviewInfo());
                else task.setException(new RuntimeException("Review request failed: no network connection"));
            }
        });
        return task;
    }

    // Completes without showing any UI.
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        final Task<Void> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                task.setResult(null);
            }
        });
        return task;
    }
}
