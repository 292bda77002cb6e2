/*
 * Subclasses fill the given SignalOutput and report through the SignalCallback. reportError writes
 * the output before calling back, so a callback that reads the output already finds the error
 * there.
 */
package signalcore;

import android.content.Context;

import collector.SignalOutput;
import common.SignalCallback;

/**
 * Produces signals (for all placements) or query info (for one placement).
 */
public abstract class SignalProviderBase {
    public abstract void generateSignal(Context context, boolean isInterstitial, SignalCallback signalCallback, SignalOutput output);

    public abstract void generateQueryInfo(Context context, String placementId, boolean isInterstitial, SignalCallback signalCallback, SignalOutput output);

    /**
     * Writes the error into the output, then tells the callback.
     */
    public void reportError(String message, SignalCallback signalCallback, SignalOutput output) {
        output.setError(message);
        signalCallback.onSignalsCollectionFailed(message);
    }
}
