/*
 * Completion listener for a Play Core Task<Void>; its body is empty, so the task outcome has no
 * effect.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewCompleteIgnorer implements OnCompleteListener<Void> {
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // The review flow result is ignored.
    }
}
