/*
 * Drives the SCAR classes the way an app would, under Robolectric, printing every callback. It
 * collects signals, then generates query info for "Interstitial_Android" into a SignalOutput, then
 * loads and shows an interstitial built from that QueryInfo. The main looper is idled after each
 * asynchronous step, so posted callbacks have run before the next step reads their results. The
 * last two calls are made out of order, a load with no query info and a show with no load, and
 * their lambdas print whatever reaches the error handler.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adapter.AdConfig;
import ads.scar.ScarInterstitialLoader;
import ads.signal.ScarSignalProvider;
import collector.SignalOutput;
import common.SignalCallback;
import signalcore.SignalConfig;

/** Acts as the caller of the SCAR library: signals, then an interstitial load and show. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the library needs none of the app's start-up.
@Config(sdk = 35, application = Application.class)
public class ScarExample {
    /**
     * Shared by both signal calls. It only prints, so the run goes on whether collection succeeds
     * or fails.
     */
    static final SignalCallback PRINT_SIGNALS = new SignalCallback() {
        public void onSignalsCollected(String signals) {
            System.out.println("signals collected: " + signals);
        }

        public void onSignalsCollectionFailed(String errorMessage) {
            System.out.println("signals failed: " + errorMessage);
        }
    };

    static class PrintingHandler extends ScarInterstitialAdHandler {
        @Override public void onAdLoaded() { System.out.println("handler: loaded"); }
        @Override public void onAdOpened() { System.out.println("handler: opened"); }
        @Override public void onAdClosed() { System.out.println("handler: closed"); }
        @Override public void onAdClicked() { System.out.println("handler: clicked"); }
        @Override public void onAdFailedToLoad(int code, String error) { System.out.println("handler: failed to load " + code + " " + error); }
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScarSignalProvider provider = new ScarSignalProvider(new SignalConfig());

        // The output object of this call is thrown away; only the printed callback is observed.
        provider.generateSignal(context, false, PRINT_SIGNALS, new SignalOutput());
        SignalOutput output = new SignalOutput();
        provider.generateQueryInfo(context, "Interstitial_Android", true, PRINT_SIGNALS, output);
        // Runs what was posted to the main looper, so the result can be read below. The result may
        // still be null, which the print allows.
        shadowOf(Looper.getMainLooper()).idle();
        QueryInfo queryInfo = output.getResult("Interstitial_Android");
        System.out.println("query: " + (queryInfo == null ? null : queryInfo.getQuery()));

        // The arguments are the placement, query id, ad unit id and ad string, in AdConfig's
        // order.
        AdConfig config = new AdConfig("Interstitial_Android", "query-1", "ca-app-pub-3940256099942544/1033173712", "ad-string");
        ScarInterstitialLoader loader = new ScarInterstitialLoader(context, queryInfo, config,
                error -> System.out.println("error handler: " + error), new PrintingHandler());
        loader.loadAd(() -> System.out.println("load callback: loaded"));
        // Idled before show, so the callbacks posted by the load have run.
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        new ScarInterstitialLoader(context, null, config, error -> System.out.println("error handler: " + error), new PrintingHandler())
                .loadAd(() -> System.out.println("load callback: never"));
        new ScarInterstitialLoader(context, queryInfo, config, error -> System.out.println("error handler: " + error), new PrintingHandler())
                .show(activity);
    }
}
