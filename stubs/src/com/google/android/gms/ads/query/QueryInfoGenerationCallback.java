// Stand-in for the Google Mobile Ads SDK's QueryInfoGenerationCallback (not served by any registry here).
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String errorMessage) {
    }
}
