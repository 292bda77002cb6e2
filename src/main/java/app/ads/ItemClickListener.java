/*
 * Handles a tap on a gallery thumbnail. It builds an ImageViewer intent with the entry's asset
 * labels and position. A locked, unowned entry gets a rewarded-ad dialog instead; any other entry
 * opens the viewer, possibly behind an interstitial. MyApplication.adType picks the ad network,
 * and the shared GalleryAdapter.adCounter, compared with MyApplication.intervalInterstitial,
 * decides when an interstitial is due. Ad objects missing from the adapter are first taken from
 * the tapped entry's AdHolder, then started fresh for StartApp and AppLovin. Show callbacks such
 * as AdShowCallback start the intent after the ad.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.saiyanzhtd.R;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;
    public final String assetName;
    public final RecyclerView.ViewHolder holder;
    public final boolean locked;
    public final GalleryAdapter.ItemViewHolder itemHolder;

    public ItemClickListener(GalleryAdapter adapter, int position, String assetName, RecyclerView.ViewHolder holder, boolean locked, GalleryAdapter.ItemViewHolder itemHolder) {
        this.adapter = adapter;
        this.position = position;
        this.assetName = assetName;
        this.holder = holder;
        this.locked = locked;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        AdHolder getData = (AdHolder) adapter.items.get(position);

        // Asset list for swiping between images
        List<Item> assetList = getData.assets;
        ArrayList<String> itemList = new ArrayList<>();
        // Only the labels are passed on; the viewer receives them as a string list next to the
        // base asset URL.
        for (int i = 0; i < assetList.size(); i++) {
            itemList.add(assetList.get(i).label);
            System.out.println("CEK DATA ASSETS " + assetName + " : " + assetList.get(i).label);
        }

        // Passing loaded ads to ad variable :)
        if (adapter.interstitialAd == null) adapter.interstitialAd = getData.interstitialAd;
        // Ads preloaded on the item are used only when the adapter holds none.
        if (adapter.rewardedAd == null) adapter.rewardedAd = getData.rewardedAd;
        if (adapter.startAppAd == null) adapter.startAppAd = getData.startAppAd;
        // A new StartApp ad is created only when neither the adapter nor the entry supplied one
        // and StartApp is the active network.
        if (adapter.startAppAd == null && MyApplication.adType.equals("startapp")) {
            adapter.startAppAd = new StartAppAd(adapter.context);
            adapter.startAppAd.loadAd();
        }

        if (adapter.appLovinAd == null && MyApplication.adType.equals("applovin")) {
            adapter.appLovinAd = new MaxInterstitialAd(MyApplication.applovinInterstitialHome, (Activity) adapter.context);
            adapter.appLovinAd.loadAd();
        }

        // The thumbnail's context is used for both the dialog and the launch, and it must be an
        // Activity because fActivity casts it.
        Context context = itemHolder.thumbnail.getContext();
        final Activity fActivity = (Activity) context;
        Intent intent = new Intent(context, ImageViewer.class);

        // Passing asset name end point and asset list + position
        intent.putExtra("ASSET_NAME", MyApplication.assetsUrl + assetName);
        intent.putExtra("ASSET_LIST", itemList);
        intent.putExtra("POSITION", position);
        intent.putExtra("ITEM_PER_ADS", 1);

        if (locked) {
            // Any result other than "equal", including the empty string returned for an empty
            // owned list, counts as not owned.
            if (!GalleryAdapter.isOwned(position).equalsIgnoreCase("equal")) {
                // A new dialog replaces the adapter's earlier one; the close, cancel and watch
                // listeners all reach it through adapter.rewardDialog.
                adapter.rewardDialog = new Dialog(context);

                adapter.rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adapter.rewardDialog.setContentView(R.layout.activity_dialog_rewarded_item);

                ImageView cancel = (ImageView) adapter.rewardDialog.findViewById(R.id.cancel);
                cancel.setOnClickListener(new DismissClickListener(this));

                Button mDismiss = (Button) adapter.rewardDialog.findViewById(R.id.btn_cancel);
                mDismiss.setOnClickListener(new CancelClickListener(this));

                Button mShow = (Button) adapter.rewardDialog.findViewById(R.id.btn_watch_ad);
                mShow.setOnClickListener(new WatchAdClickListener(this, fActivity));

                adapter.rewardDialog.show();

                // Returning here skips the launch entirely. Earning the reward only records
                // ownership and hides the icon, so opening the viewer takes a later tap.
                return;
            }
        }

        // When interstitial ad type is admob, then show ad, however if it's not ready, just go on
        if (MyApplication.adType.equals("admob")) {
            if (adapter.interstitialAd != null) {
                // An interstitial shows only when the counter has reached the interval, a network
                // exists and the app-wide click count is below maxAdClicks. Every other branch
                // opens the viewer at once and advances the counter. With an interval of 3, the
                // counter goes 1, 2, 3 across taps, the third tap shows the ad, and AdShowCallback
                // then resets the counter to 1.
                if (GalleryAdapter.adCounter >= MyApplication.intervalInterstitial) {
                    if (GalleryAdapter.hasNetwork(adapter)) {
                        if (MyApplication.maxAdClicks > MyApplication.adCounter) {
                            System.out.println("HARUSNYA MUNCUL");
                            SpecialsBridge.interstitialAdShow(adapter.interstitialAd, fActivity);
                            // The callback opens the viewer after the ad closes or fails to show,
                            // so this branch does not launch it.
                            adapter.interstitialAd.setFullScreenContentCallback(new AdShowCallback(adapter, context, intent));
                        } else {
                            startActivity(context, intent);
                            GalleryAdapter.adCounter++;
                        }
                    } else {
                        startActivity(context, intent);
                        GalleryAdapter.adCounter++;
                    }
                } else {
                    startActivity(context, intent);
                    GalleryAdapter.adCounter++;
                }
            } else {
                // CHeck if ad not yet ready.
                // If so, let's retry to load the ad on next iteration
                if (adapter.interstitialAd == null && GalleryAdapter.adCounter <= MyApplication.intervalInterstitial
                        && adapter.admobLoadCount == 0) {
                    // Only the first miss per adapter, while the counter is at or below the
                    // interval, requests a load and leaves the counter unchanged. After that
                    // admobLoadCount stays at 1, so later misses only open the viewer and advance
                    // the counter.
                    GalleryAdapter.loadInterstitial(adapter);
                    adapter.admobLoadCount++;
                    startActivity(context, intent);
                } else {
                    startActivity(context, intent);
                    GalleryAdapter.adCounter++;
                }
            }
        } else if (MyApplication.adType.equals("startapp")) {
            if (GalleryAdapter.adCounter >= MyApplication.intervalInterstitial) {
                // StartApp shows only when a network exists and the ad reports ready;
                // AdRedirectListener receives the intent for the launch.
                if (GalleryAdapter.hasNetwork(adapter) && adapter.startAppAd.isReady()) {
                    adapter.startAppAd.showAd(new AdRedirectListener(adapter, context, intent));
                } else {
                    startActivity(context, intent);
                    GalleryAdapter.adCounter++;
                }
            } else {
                startActivity(context, intent);
                GalleryAdapter.adCounter++;
            }
        } else if (MyApplication.adType.equals("applovin")) {
            if (GalleryAdapter.adCounter >= MyApplication.intervalInterstitial) {
                // The AppLovin ad shows only when it is ready and a network exists, and the intent
                // is handed to AdRedirectListener.
                if (GalleryAdapter.hasNetwork(adapter) && adapter.appLovinAd.isReady()) {
                    if (adapter.appLovinAd.isReady()) {
                        adapter.appLovinAd.showAd();
                        adapter.appLovinAd.setListener(new AdRedirectListener(adapter, context, intent));
                    } else {
                        adapter.loadAppLovinAd();
                        startActivity(context, intent);
                        System.out.println("CEK APPLOVIN BELUM SIAP");
                    }
                } else {
                    startActivity(context, intent);
                    GalleryAdapter.adCounter++;
                }
            } else {
                startActivity(context, intent);
                GalleryAdapter.adCounter++;
            }
        } else if (MyApplication.adType.equals("unity")) {
            if (GalleryAdapter.adCounter >= MyApplication.intervalInterstitial) {
                // Unity relies on the unityAdReady flag set by loadUnityAd and on the shared
                // placement id; UnityShowListener receives the intent.
                if (GalleryAdapter.hasNetwork(adapter) && adapter.unityAdReady) {
                    if (adapter.unityAdReady) {
                        UnityAds.show((Activity) adapter.context, "Interstitial_Home", new UnityShowListener(adapter, context, intent));
                    } else {
                        adapter.loadUnityAd();
                        startActivity(context, intent);
                    }
                } else {
                    startActivity(context, intent);
                    GalleryAdapter.adCounter++;
                }
            } else {
                startActivity(context, intent);
                GalleryAdapter.adCounter++;
            }
        } else {
            // An unrecognised adType opens the viewer without changing the counter.
            startActivity(context, intent);
        }
    }

    /**
     * Unlike AdShowCallback.startActivity, this version skips the brand-safety click detection; a
     * null intent is ignored.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
