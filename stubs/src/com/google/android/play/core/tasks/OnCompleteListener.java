// Stand-in for Play Core's tasks.OnCompleteListener (not served by any registry here).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
