/*
 * Base for SCAR ad loaders that holds the context, config, query info and error handler. loadAd
 * wraps the query info and the config's ad string in an AdInfo, builds an AdRequest from it and
 * hands it to the subclass's executeRequest. When queryInfo is null it reports a
 * missing-query-info error instead, executeRequest is never called and the load callback is not
 * invoked.
 */
package ads.scar;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import adapter.AdConfig;
import adapter.AdLoadCallback;
import adapter.AdLoader;
import common.AdErrors;
import common.ErrorHandler;

/**
 * Loads an ad.
 */
public abstract class ScarLoader implements AdLoader {
    public Context context;
    public AdConfig config;
    public QueryInfo queryInfo;
    public ErrorHandler errorHandler;

    public ScarLoader(@NonNull Context context, @NonNull AdConfig config, @Nullable QueryInfo queryInfo, @NonNull ErrorHandler errorHandler) {
        this.context = context;
        this.config = config;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public final void loadAd(AdLoadCallback loadCallback) {
        if(queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo,config.getAdString());
            AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
            executeRequest(request,loadCallback);
        } else {
            errorHandler.handleError(AdErrors.missingQueryInfo(config));
        }
    }

    /**
     * Subclasses must start the actual load with the given request and route completion to
     * loadCallback.
     */
    public abstract void executeRequest(@NonNull AdRequest request, AdLoadCallback loadCallback);
}
