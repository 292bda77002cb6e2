/*
 * Adapts the query info generation callback to SignalResultCallback. On success, the query string
 * becomes the signal and the QueryInfo becomes the result object, both stored under placementId.
 */
package query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signalcore.SignalResultCallback;

/**
 * Passes the generated query info (or the failure) on to the result callback under its placement.
 * count is how many results the callback waits for in all.
 */
public class SignalRequestTask extends QueryInfoGenerationCallback {
    public String placementId;
    public SignalResultCallback<QueryInfo> resultCallback;

    public SignalRequestTask(String placementId, SignalResultCallback<QueryInfo> resultCallback, int count) {
        this.placementId = placementId;
        this.resultCallback = resultCallback;
        // The last task built sets the count. For example, three tasks built with 3 make the
        // callback report after the third result.
        resultCallback.setExpected(count);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        resultCallback.onResult(placementId, queryInfo.getQuery(), queryInfo);
    }

    @Override
    public void onFailure(String errorMessage) {
        resultCallback.onFailure(placementId, errorMessage);
    }
}
