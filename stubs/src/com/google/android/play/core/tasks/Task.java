// Stand-in for Play Core's tasks.Task (not served by any registry here).
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (exception != null) listener.onFailure(exception);
            }
        });
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(T result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.result = result;
            this.exception = exception;
            complete = true;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) post(r);
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        post(r);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
