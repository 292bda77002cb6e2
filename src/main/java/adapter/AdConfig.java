/*
 * A plain holder of four strings, passed to a loader and read back by AdErrors to name the ad in
 * an error. The fields are public and unchecked, so nulls are kept and the getters return them as
 * given.
 */
package adapter;

/**
 * Names one ad: its placement and query ids, the GMA ad unit id and the ad string to load.
 */
public class AdConfig {
    public String placementId;
    public String queryId;
    public String adUnitId;
    public String adString;

    public AdConfig(String placementId, String queryId, String adUnitId, String adString) {
        this.placementId = placementId;
        this.queryId = queryId;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getQueryId() {
        return queryId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }
}
