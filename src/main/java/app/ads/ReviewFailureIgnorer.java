/*
 * Failure listener whose empty body discards any exception it receives.
 */
package app.ads;

import com.google.android.play.core.tasks.OnFailureListener;

public final class ReviewFailureIgnorer implements OnFailureListener {
    @Override
    public void onFailure(Exception p0) {
    }

}
