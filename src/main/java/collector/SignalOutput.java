/*
 * A sink that SignalResultCallback fills as results arrive and that callers read afterwards. Every
 * accessor locks the instance, so writes made on callback threads are seen by readers.
 */
package collector;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a signal collection writes: per placement the signal text and the result object it came
 * from (QueryInfo for SCAR), and the error if one was reported.
 */
public class SignalOutput {
    public Map<String, String> signals = new LinkedHashMap<>();
    public Map<String, Object> results = new LinkedHashMap<>();
    public String errorMessage;

    /**
     * A repeated placement replaces both values but keeps its first position.
     */
    public synchronized void put(String placementId, String signal, Object result) {
        signals.put(placementId, signal);
        results.put(placementId, result);
    }

    public synchronized void setError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public synchronized Map<String, String> getSignals() {
        // Returns a copy, so callers can iterate without holding the lock.
        return new LinkedHashMap<>(signals);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getResult(String placementId) {
        // A missing placement gives null, and a wrong T fails with ClassCastException at the
        // caller's assignment.
        return (T) results.get(placementId);
    }

    public synchronized String getErrorMessage() {
        return errorMessage;
    }
}
