// Stand-in for Play Core's tasks.OnFailureListener (not served by any registry here).
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
