// Stand-in for Play Core's internal review.zzd (ReviewManager; not served by any registry here).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.Task;

public final class zzd {
    private final Context context;

    zzd(Context context) {
        this.context = context;
    }

    // requestReviewFlow
    public Task<ReviewInfo> a() {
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

    // launchReviewFlow, completes without showing any UI.
    public Task<Void> b(Activity activity, ReviewInfo reviewInfo) {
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
