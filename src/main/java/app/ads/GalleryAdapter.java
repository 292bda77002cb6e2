/*
 * Binds a list of gallery entries to thumbnail rows and owns the ad objects and counters that
 * ItemClickListener reads when a row is tapped. Each bound row loads its thumbnail with Picasso
 * and shows a lock icon for locked entries that are not in AppInitializer's owned list. Each row
 * also gets an ItemClickListener carrying its position. Load helpers for AdMob interstitial and
 * rewarded ads, AppLovin and Unity fill the adapter's ad fields or flags. The static adCounter is
 * shared with AdShowCallback and ItemClickListener, which reset or advance it around each
 * interstitial.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.saiyanzhtd.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galretra.development.MyApplication;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import storage.AppInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> items;
    public InterstitialAd interstitialAd;
    public StartAppAd startAppAd;
    public MaxInterstitialAd appLovinAd;
    public int retryCount;
    public RewardedAd rewardedAd;
    /**
     * Counts viewer opens since the last interstitial. Because it is static, it persists across
     * adapter instances. It starts at 1, and ItemClickListener shows an ad once it reaches
     * MyApplication.intervalInterstitial.
     */
    public static int adCounter = 1;
    /**
     * Limits the fallback AdMob load in ItemClickListener to a single attempt per adapter.
     */
    public int admobLoadCount = 0;
    public Context context;
    public Dialog rewardDialog;
    /**
     * Half the screen width in pixels. Together with imageHeight it sizes each thumbnail view and
     * the Picasso resize.
     */
    public int imageWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    /**
     * The integer division runs first. For a width of 540, 540 / 9 = 60, times 16f gives 960; a
     * width of 541 also gives 60, so the 9:16 ratio is only approximate.
     */
    public int imageHeight = (int) (imageWidth / 9 * 16f);
    /**
     * Set by loadUnityAd's listener and checked by ItemClickListener before it shows a Unity
     * interstitial.
     */
    public boolean unityAdReady = false;

    public GalleryAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Treats any non-null active network as available; a null result from getActiveNetworkInfo
     * means there is no network.
     */
    public static boolean hasNetwork(GalleryAdapter adapter) {
        ConnectivityManager es_connect = (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = es_connect.getActiveNetworkInfo();
        return info != null;
    }

    public void loadAppLovinAd() {
        // Replaces any earlier AppLovin ad object; the adapter's context must be an Activity, or
        // the cast throws ClassCastException.
        appLovinAd = new MaxInterstitialAd(MyApplication.applovinInterstitialHome, (Activity) context);
        appLovinAd.loadAd();
        appLovinAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // A successful load resets the backoff, so the next failure starts again at 2 s.
                retryCount = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                System.out.println("CEK APPLOVIN ADAPTER DISPLAY 1");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                System.out.println("CEK APPLOVIN ADAPTER HIDDEN 1");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                System.out.println("CEK APPLOVIN ADAPTER 1A : " + error.getMessage());
                retryCount++;

                // Exponential backoff capped at 2^6 seconds. The first retry waits 2 s and the
                // second 4 s; from the sixth failure on, every retry waits 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

                // The no-argument Handler binds to the current thread's looper, so this callback
                // needs to arrive on a looper thread such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        appLovinAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                System.out.println("CEK APPLOVIN ADAPTER FAIL DISPLAY : " + error.getMessage());
                appLovinAd.loadAd();
            }
        });
    }

    public void loadUnityAd() {
        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                unityAdReady = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                unityAdReady = false;

                // Retries the Unity load after 5000 ms; onTick stays empty because only the finish
                // matters, and every failure schedules another retry.
                CountDownTimer timer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        loadUnityAd();
                    }
                };
                timer.start();
            }
        };

        // Uses the same placement id that ItemClickListener passes to UnityAds.show.
        UnityAds.load("Interstitial_Home", loadListener);
    }

    public void loadRewardedAd() {
        AdRequest rewardAdRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, MyApplication.admobRewarded,
                rewardAdRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // A null rewarded ad makes WatchAdClickListener show its error toast and
                        // request a new load on the next tap.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail, lockedIcon;

        /**
         * Fixes each thumbnail at imageWidth by imageHeight when the holder is built, so all rows
         * share one size whatever image loads.
         */
        public ItemViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_android);
            title = view.findViewById(R.id.tv_android);
            lockedIcon = view.findViewById(R.id.lockedItem);

            // Set layout params for thumbnail
            thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
            thumbnail.setDrawingCacheEnabled(true);
            thumbnail.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }
    }

    /**
     * Returns "equal" if position is in the owned list and "not_equal" otherwise. It returns an
     * empty string when the list is empty, because the loop never runs. For owned [2, 5], position
     * 5 gives "equal" and position 3 gives "not_equal".
     */
    public static String isOwned(int position) {
        String response = "";
        List<Integer> owned = AppInitializer.getOwned();
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).equals(position)) {
                response = "equal";
                break;
            } else {
                response = "not_equal";
            }
        }
        return response;
    }

    @Override
    @RequiresApi(api = 30)
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The name serves as the asset folder and the title, and photo as the thumbnail file name.
        AdHolder getData = (AdHolder) items.get(position);

        final String assetName = getData.name;
        final String assetThumb = getData.photo;
        final boolean assetLock = getData.locked;
        System.out.println("THUMBBB : " + MyApplication.thumbnailsUrl + assetThumb);
        // Thumbnail errors are caught and logged, so a bad URL or entry does not stop the rest of
        // the row from binding.
        try {
            Picasso picasso = Picasso.with(context);
            // For example, thumbnailsUrl + "abc" + "/" + "t1" for name "abc" and photo "t1".
            String path = MyApplication.thumbnailsUrl + assetName + "/" + assetThumb;
            RequestCreator request = picasso.load(path);
            // resize must run before onlyScaleDown, which throws without it.
            request.resize(imageWidth, imageHeight);
            request.onlyScaleDown();
            request.into(((ItemViewHolder) holder).thumbnail, null);
        } catch (Exception e) {
            System.out.println("Picasso Errorr : " + e.getMessage());
        }

        // Locked entries hide the lock icon only when their position is owned, and unlocked
        // entries always hide it. Visibility is set on every branch because recycled holders keep
        // the previous row's state.
        if (assetLock) {
            if (isOwned(position).equalsIgnoreCase("equal") && !isOwned(position).equalsIgnoreCase("")) {
                itemHolder.lockedIcon.setVisibility(View.GONE);
            } else {
                itemHolder.lockedIcon.setVisibility(View.VISIBLE);
            }
        } else {
            itemHolder.lockedIcon.setVisibility(View.GONE);
        }

        itemHolder.title.setText(getData.name);

        // Each bind creates a new listener that captures this row's position and lock state,
        // replacing the one from any earlier bind of the recycled view.
        itemHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position,
                assetName, holder, assetLock, itemHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        // Every view type falls into the default branch, which matches getItemViewType always
        // returning 0.
        switch (viewType) {
            default:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_layout, parent, false);
                holder = new GalleryAdapter.ItemViewHolder(v);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Clears the current interstitial before requesting a new one. The field stays null until
     * InterstitialLoadCallback stores a loaded ad, and it stays null if the load fails.
     */
    public static void loadInterstitial(GalleryAdapter adapter) {
        adapter.interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(adapter.context, MyApplication.admobInterstitialHome,
                adRequest,
                new InterstitialLoadCallback(adapter));
    }

}
