package app.ads;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.galretra.development.MainActivity;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {

   public final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        // When the request succeeded, stores the result in activity.reviewInfo, launches the
        // review flow with it, and attaches both ignorer listeners; otherwise nothing happens.
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
            Task<Void> flow = activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo);
            flow.addOnFailureListener(new ReviewFailureIgnorer());

            flow.addOnCompleteListener(new ReviewCompleteIgnorer());
        }
    }
}
