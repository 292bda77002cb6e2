// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served by any registry here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    // Minimum fetch interval in seconds.
    public final long b;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.b = builder.b;
    }

    public static class Builder {
        public long b = 43200L;

        public Builder b() {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
