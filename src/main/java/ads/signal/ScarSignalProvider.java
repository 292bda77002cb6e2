/*
 * Supplies SCAR signals from Google's query-info API. generateSignal always reports an error,
 * because this provider needs a placement id to work. generateQueryInfo builds an empty AdRequest
 * and asks QueryInfo.generate for either the interstitial or the rewarded format. It hands the
 * result to a SignalRequestTask that carries the placement id and a SignalResultCallback wrapping
 * the caller's callback, this config and the output.
 */
package ads.signal;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import collector.SignalOutput;
import common.SignalCallback;
import query.SignalRequestTask;
import signalcore.SignalConfig;
import signalcore.SignalProviderBase;
import signalcore.SignalResultCallback;

public final class ScarSignalProvider extends SignalProviderBase {
    public SignalConfig config;

    public ScarSignalProvider(SignalConfig config) {
        this.config = config;
    }

    @Override
    public final void generateSignal(Context context, boolean isInterstitial, SignalCallback signalCallback, SignalOutput collector) {
        reportError("GMA v1950 - SCAR signal retrieval required a placementId", signalCallback, collector);
    }

    @Override
    public final void generateQueryInfo(Context context, String placementId, boolean isInterstitial, SignalCallback signalCallback, SignalOutput inputData) {
        AdRequest request = new AdRequest.Builder().build();
        // isInterstitial false selects REWARDED; no other ad format is requested.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, request, new SignalRequestTask(placementId, new SignalResultCallback<>(signalCallback, config, inputData), 1));
    }
}
