// Stand-in for Google's User Messaging Platform ConsentRequestParameters (not served by any registry here).
package com.google.android.ump;

public class ConsentRequestParameters {
    public final boolean a;

    public ConsentRequestParameters(Builder builder) {
        this.a = builder.a;
    }

    public static class Builder {
        public boolean a;
    }
}
