// Stand-in for the AppLovin MAX SDK's MaxAdFormat (not served by any registry here).
package com.applovin.mediation;

public class MaxAdFormat {
    /**
     * MREC is the only format here; the SDK also defines BANNER, LEADER, INTERSTITIAL and more.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");

    public final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }
}
