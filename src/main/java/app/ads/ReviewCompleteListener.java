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
    public void a(@NonNull Task<ReviewInfo> p0) {
        // When the check passes, stores the result in activity.reviewInfo, hands it with the
        // activity to reviewManager, and attaches both ignorer listeners; otherwise nothing
        // happens.
        if (p0.h()) {
            activity.reviewInfo = p0.f();
            MainActivity mainActivity = activity;
            Task<Void> flow = mainActivity.reviewManager.b(mainActivity, mainActivity.reviewInfo);
            flow.b(new ReviewFailureIgnorer());

            flow.a(new ReviewCompleteIgnorer());
        }
    }
}
