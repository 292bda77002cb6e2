// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served by any registry here).
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> e() {
        return done();
    }

    /**
     * Records the topic locally and always succeeds; the real call registers it remotely and can
     * fail.
     */
    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return done();
    }

    private static Task<Void> done() {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(null);
            }
        });
        return source.getTask();
    }
}
