// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (not served by any registry here).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }

    public final ConsentDialogState consentDialogState;

    public AppLovinSdkConfiguration(ConsentDialogState consentDialogState) {
        this.consentDialogState = consentDialogState;
    }

    public ConsentDialogState getConsentDialogState() {
        return consentDialogState;
    }
}
