/*
 * Opens the store page for the app at the bound adapter position, trying the market scheme first
 * and the web URL second.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.safedk.android.utils.Logger;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public StoreLinkClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Uri parse = Uri.parse("market://details?id=" + adapter.apps.get(position).packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        // These flags apply only to the market intent. The web fallback is started without them.
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NO_HISTORY);

        try {
            startActivitySafely(adapter.context, intent);
        } catch (ActivityNotFoundException e) {
            // This runs when no activity handles market links. If the web intent also finds no
            // handler, that ActivityNotFoundException propagates out of onClick.
            startActivitySafely(adapter.context, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + adapter.apps.get(position).packageName)));
        }
    }

    /**
     * Logs a tag line and then starts the intent, skipping the start when the intent is null.
     */
    public static void startActivitySafely(Context ctx, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (!(intent == null)) {
            ctx.startActivity(intent);
        }
    }
}
