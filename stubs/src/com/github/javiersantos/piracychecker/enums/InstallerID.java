// Stand-in for PiracyChecker's InstallerID (not served by any registry here).
package com.github.javiersantos.piracychecker.enums;

import java.util.Arrays;
import java.util.List;

public enum InstallerID {
    GOOGLE_PLAY("com.android.vending", "com.google.android.feedback"),
    AMAZON_APP_STORE("com.amazon.venezia"),
    GALAXY_APPS("com.sec.android.app.samsungapps");

    private final String[] packages;

    InstallerID(String... packages) {
        this.packages = packages;
    }

    public List<String> toIDs() {
        return Arrays.asList(packages);
    }
}
