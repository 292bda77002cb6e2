/*
 * Completes the splash screen's Firebase Remote Config fetch and steers startup from the values it
 * returns. It parses a JSON config under a resource-named key into MyApplication statics. If that
 * config marks the app as suspended, it opens the redirect link and finishes the splash. Otherwise
 * it reads the data_apps JSON for the base URL, developer id and cached app list, then branches on
 * MyApplication.adType. AdMob, or Unity with AdMob enabled, goes to consent first; StartApp loads
 * ads; AppLovin initializes its SDK and handles consent; any other type loads content directly. A
 * failed task or any JSONException leaves the splash showing a load error, with loadFailed and
 * clearDataOnBack set.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.NoYouFall.saiyanzhtd.R;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinUserService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;
import com.safedk.android.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigListener implements OnCompleteListener<Boolean> {

    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigListener(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // Only success is checked; the task's Boolean result is not read.
        if (task.isSuccessful()) {
            // A missing required key or malformed JSON anywhere in this block throws JSONException
            // and ends in the catch below, which skips every later step.
            try {
                //ini untuk firebase_json_assets
                MyApplication.remoteConfigJson = new JSONObject(remoteConfig.getString(activity.getString(R.string.firebase_json_assets)));
                // app_name is required; getString throws when it is absent.
                MyApplication.appName = MyApplication.remoteConfigJson.getString("app_name");
                // Both keys must be present for the suspension check; if either is missing, the
                // check is skipped and developerUrl keeps its previous value.
                if (MyApplication.remoteConfigJson.has("link_redirect") && MyApplication.remoteConfigJson.has("is_app_suspended")) {
                    MyApplication.developerUrl = MyApplication.remoteConfigJson.getString("link_redirect");
                    MyApplication.appSuspended = MyApplication.remoteConfigJson.getBoolean("is_app_suspended");
                    // When set, the link is opened and the splash finishes. Nothing else loads.
                    if (MyApplication.appSuspended) {
                        startActivitySafely(activity, new Intent(Intent.ACTION_VIEW,
                                Uri.parse(MyApplication.developerUrl)));
                        activity.finish();
                        return;
                    }
                }
                //ini untuk data assets, developer id
                JSONObject dataApps = new JSONObject(remoteConfig.getString("data_apps"));
                // url_apps, developer_id and apps are all required in data_apps, and apps must be
                // a JSON array.
                MyApplication.baseUrl = dataApps.getString("url_apps");
                MyApplication.developerId = dataApps.getString("developer_id");
                MyApplication.cachedAssets = dataApps.getJSONArray("apps");

                // adType must be non-null here because equals is called on it; Unity without
                // unityAdmobEnabled falls through to the last branch.
                if (MyApplication.adType.equals("admob") || (MyApplication.adType.equals("unity") && MyApplication.unityAdmobEnabled)) {
                    SplashActivity.requestConsent(activity);
                } else if (MyApplication.adType.equals("startapp")) {
                    SplashActivity.loadAds(activity);
                } else if (MyApplication.adType.equals("applovin")) {
                    System.out.println("CEK FIREBASE 3");

                    // Initialization is asynchronous, so loadContent runs later from this listener
                    // rather than before onComplete returns.
                    AppLovinSdk.initializeSdk(activity.getApplicationContext(), new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                            // When consent applies, content loads only after the dialog is
                            // dismissed; every consent state ends in loadContent with true.
                            if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
                                System.out.println("CEK FIREBASE 4");
                                AppLovinSdk.getInstance(activity.getApplicationContext()).getUserService().showConsentDialog(activity, new AppLovinUserService.OnConsentDialogDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        System.out.println("CEK FIREBASE 5");
                                        SplashActivity.loadContent(activity,true);
                                    }
                                });
                            } else if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY) {
                                System.out.println("CEK FIREBASE 6");
                                SplashActivity.loadContent(activity, true);
                            } else {
                                System.out.println("CEK FIREBASE 7");
                                // Consent dialog state is unknown. Proceed anyway.
                                SplashActivity.loadContent(activity, true);
                            }
                        }
                    });
                } else {
                    // Covers every remaining adType, including Unity without AdMob, and passes
                    // false, unlike the AppLovin branch.
                    SplashActivity.loadContent(activity, false);

                    System.out.println("CEK FIREBASE 8");
                }
            } catch (JSONException e) {
                // Same error screen as the failed-task branch below, so changes to one should be
                // made to both.
                activity.clearDataOnBack = true;
                System.out.println("CEK_ERRPR 2 ; "+e.getMessage());
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                activity.noInternetImage.setVisibility(View.GONE);
                activity.loadingText.setTextSize(18);
                MyApplication.loadFailed = true;
                activity.loadingText.setText("Loading data error\nPlease restart \nOr clear data this app");
            }
        } else {
            activity.clearDataOnBack = true;
            System.out.println("CEK_ERRPR 3 ; ");
            activity.progressBar.setVisibility(View.GONE);
            activity.noInternetImage.setVisibility(View.GONE);
            activity.loadingText.setTextSize(18);
            MyApplication.loadFailed = true;
            activity.loadingText.setText("Loading data error\nPlease restart \nOr clear data this app");
        }
    }

    /**
     * Logs the call, then starts the activity unless the intent is null; the log line is written
     * even when nothing is started.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
