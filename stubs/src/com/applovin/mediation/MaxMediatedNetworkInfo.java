// Stand-in for the AppLovin MAX SDK's MaxMediatedNetworkInfo (not served by any registry here).
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();

    String getAdapterClassName();

    String getAdapterVersion();

    String getSdkVersion();
}
