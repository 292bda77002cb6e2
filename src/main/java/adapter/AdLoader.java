/*
 * Callers load first, then pass show the activity to present over.
 */
package adapter;

import android.app.Activity;

/**
 * Loads an ad and shows it once loaded.
 */
public interface AdLoader {
    void loadAd(AdLoadCallback loadCallback);

    void show(Activity activity);
}
