/*
 * Shows a short "In-App Request Failed" toast on the given MainActivity when a Play Core task
 * fails; the exception is neither logged nor inspected.
 */
package app.ads;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.OnFailureListener;
import com.galretra.development.MainActivity;

public final class InAppRequestFailureListener implements OnFailureListener {

   public final MainActivity activity;

    public InAppRequestFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception p0) {
        Toast.makeText(activity, "In-App Request Failed", Toast.LENGTH_SHORT).show();
    }
}
