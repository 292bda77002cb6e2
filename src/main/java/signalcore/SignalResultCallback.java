/*
 * Each delivery writes into the shared SignalOutput and bumps a count under this object's lock.
 * The delivery that reaches expected builds the report outside the lock.
 */
package signalcore;

import org.json.JSONObject;

import java.util.Map;

import collector.SignalOutput;
import common.SignalCallback;

/**
 * Gathers one result (or failure) per placement into the output. Once the expected number is in,
 * tells the callback the signals as JSON text (placementId -> signal), or the last failure.
 */
public class SignalResultCallback<T> {
    public SignalCallback callback;
    public SignalConfig config;
    public SignalOutput output;
    /**
     * One result is enough unless setExpected says otherwise.
     */
    public int expected = 1;
    public int received;

    public SignalResultCallback(SignalCallback callback, SignalConfig config, SignalOutput output) {
        this.callback = callback;
        this.config = config;
        this.output = output;
    }

    public synchronized void setExpected(int expected) {
        this.expected = expected;
    }

    public void onResult(String placementId, String signal, T result) {
        output.put(placementId, signal, result);
        received();
    }

    public void onFailure(String placementId, String errorMessage) {
        output.setError("Signal collection failed for " + placementId + ": " + errorMessage);
        received();
    }

    private void received() {
        synchronized (this) {
            // Only the delivery that makes the count equal expected goes on; later ones pass it
            // and return, so the callback is told only once.
            if (++received != expected) {
                return;
            }
        }
        String error = output.getErrorMessage();
        // Any failure wins. For example, with 3 expected, 2 results and 1 failure, the callback
        // gets "Signal collection failed for P: ...".
        if (error != null) {
            callback.onSignalsCollectionFailed(error);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // For example, this gives {"Interstitial_Android":"<query>"}, with only the placements
            // that have results.
            for (Map.Entry<String, String> entry : output.getSignals().entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            // A put that throws is reported as a failure carrying the exception's text.
            callback.onSignalsCollectionFailed(e.toString());
            return;
        }
        callback.onSignalsCollected(json.toString());
    }
}
