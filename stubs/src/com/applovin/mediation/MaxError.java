// Stand-in for the AppLovin MAX SDK's MaxError (not served by any registry here).
package com.applovin.mediation;

/**
 * A plain class built by the stub itself, where the SDK's MaxError is an interface that also
 * offers getCode().
 */
public class MaxError {
    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
