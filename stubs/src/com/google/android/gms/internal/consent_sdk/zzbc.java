// Stand-in for the UMP consent SDK's internal holder of the available consent form (not served by any registry here).
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class zzbc {
    public final AtomicReference<zzay> b = new AtomicReference<>();
}
