/*
 * Passed to AdLoader.loadAd; it carries no ad, only the event.
 */
package adapter;

/**
 * Told when an ad has loaded.
 */
public interface AdLoadCallback {
    void onAdLoaded();
}
