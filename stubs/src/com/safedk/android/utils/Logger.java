// Stand-in for the SafeDK SDK's Logger (not served by any registry here).
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
