/*
 * Called once per collection by SignalResultCallback, or called directly on failure by
 * reportError.
 */
package common;

/**
 * Told the outcome of a signal collection: the signals as text, or why there are none.
 */
public interface SignalCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
