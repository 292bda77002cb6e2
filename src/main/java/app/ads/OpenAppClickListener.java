/*
 * A click handler for one row of the app list: it looks up the row's package, asks the adapter's
 * package manager for that package's launch intent and starts it.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

public final class OpenAppClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    /**
     * Fixed when the listener is made, and used to index adapter.apps as the list stands at click
     * time.
     */
    public final int position;

    public OpenAppClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The launch intent is null when the app was removed after this row was bound; nothing
        // starts then.
        Intent intent = adapter.packageManager.getLaunchIntentForPackage(adapter.apps.get(position).packageName);
        startActivitySafely(adapter.context, intent);
    }

    public static void startActivitySafely(Context ctx, Intent intent) {
        // The log line is written on every call, including when no activity starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (!(intent == null)) {
            ctx.startActivity(intent);
        }
    }
}
