/*
 * Static factories, one per code constant. Each reads the placement and query ids from the config,
 * so a null config throws NullPointerException. For example, adNotLoaded on placement P gives code
 * AD_NOT_LOADED and the message "Cannot show ad that is not loaded for placement P".
 */
package common;

import adapter.AdConfig;

/**
 * Builds the errors the loaders report, each naming the ad from its config.
 */
public final class AdErrors {
    public static final String AD_NOT_LOADED = "AD_NOT_LOADED";
    public static final String MISSING_QUERY_INFO = "MISSING_QUERY_INFO";

    private AdErrors() {
    }

    public static AdError adNotLoaded(AdConfig config) {
        return new AdError(AD_NOT_LOADED, "Cannot show ad that is not loaded for placement " + config.getPlacementId(), config.getPlacementId(), config.getQueryId());
    }

    public static AdError missingQueryInfo(AdConfig config) {
        return new AdError(MISSING_QUERY_INFO, "Missing query info for placement " + config.getPlacementId(), config.getPlacementId(), config.getQueryId());
    }
}
