/*
 * Robolectric tests of SCAR query-info generation and of the interstitial loader built on it, run
 * against a plain Application at SDK 35. The handler, the signal callback and the loader's error
 * listener all append to the same events list, so each test can assert the exact order of
 * callbacks. queryInfo() generates the query info for placement "P", idles the main looper so the
 * asynchronous result arrives, and reads it back from output. Tests that check only loader events
 * clear the list after queryInfo, because signal generation already adds an entry.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.AdConfig;
import ads.scar.ScarInterstitialLoader;
import ads.signal.ScarSignalProvider;
import collector.SignalOutput;
import common.AdErrors;
import common.SignalCallback;
import signalcore.SignalConfig;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ScarTest {
    final List<String> events = new ArrayList<>();
    final SignalOutput output = new SignalOutput();
    /**
     * Uses the same "P" as the placement in queryInfo.
     */
    final AdConfig config = new AdConfig("P", "q1", "ca-app-pub-1/2", "ad-string");
    final ScarInterstitialAdHandler handler = new ScarInterstitialAdHandler() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };
    final SignalCallback signals = new SignalCallback() {
        public void onSignalsCollected(String s) { events.add(s); }
        public void onSignalsCollectionFailed(String e) { events.add("failed: " + e); }
    };

    QueryInfo queryInfo() {
        new ScarSignalProvider(new SignalConfig()).generateQueryInfo(RuntimeEnvironment.getApplication(), "P", true, signals, output);
        ShadowLooper.idleMainLooper();
        return output.getResult("P");
    }

    ScarInterstitialLoader loader(QueryInfo info) {
        // Failures reach events as their error code through the error listener.
        return new ScarInterstitialLoader(RuntimeEnvironment.getApplication(), info, config, e -> events.add(e.getCode()), handler);
    }

    @Test
    public void interstitialLoadsAndForwardsEvents() {
        ScarInterstitialLoader loader = loader(queryInfo());
        events.clear();
        loader.loadAd(() -> events.add("callback"));
        ShadowLooper.idleMainLooper();
        loader.show(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowLooper.idleMainLooper();
        // loadAd's callback runs after onAdLoaded, and showing then opens and closes the ad in
        // that order.
        assertEquals(Arrays.asList("loaded", "callback", "opened", "closed"), events);
    }

    @Test
    public void interstitialReportsMissingQueryInfoAndShowBeforeLoad() {
        QueryInfo info = queryInfo();
        events.clear();
        // A loader without query info reports MISSING_QUERY_INFO without loading; a separate
        // loader shown before any load reports AD_NOT_LOADED, in that order.
        loader(null).loadAd(() -> events.add("callback"));
        loader(info).show(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(AdErrors.MISSING_QUERY_INFO, AdErrors.AD_NOT_LOADED), events);
    }

    @Test
    public void queryInfoIsReportedPerPlacement() throws Exception {
        QueryInfo info = queryInfo();
        // The signal callback receives a JSON object that maps the placement id to the query
        // string, and output keeps the same string under that id.
        assertEquals(info.getQuery(), new JSONObject(events.get(0)).getString("P"));
        assertEquals(info.getQuery(), output.getSignals().get("P"));
        // The query string begins with the ad format INTERSTITIAL before its first colon.
        assertEquals("INTERSTITIAL", info.getQuery().split(":")[0]);
    }

    @Test
    public void signalWithoutPlacementFails() {
        String message = "GMA v1950 - SCAR signal retrieval required a placementId";
        // With no placement, generateSignal fails at once: the message goes both to the callback
        // and to output.
        new ScarSignalProvider(new SignalConfig()).generateSignal(RuntimeEnvironment.getApplication(), false, signals, output);
        assertEquals(Arrays.asList("failed: " + message), events);
        assertEquals(message, output.getErrorMessage());
    }
}
