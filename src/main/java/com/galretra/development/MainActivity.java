package com.galretra.development;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.saiyanzhtd.R;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.startapp.sdk.ads.banner.Mrec;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import app.ads.AdSpanSizeLookup;
import app.ads.BannerAdListener;
import app.ads.GalleryAdapter;
import app.ads.InAppRequestFailureListener;
import app.ads.InterstitialLoadListener;
import app.ads.ReviewCompleteListener;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * These static lists outlive any single instance of this activity, so both exit paths clear
     * them, and the next launch starts empty.
     */
    public static ArrayList items = new ArrayList();
    public static ArrayList entries = new ArrayList();
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    public GalleryAdapter adapter;
    public boolean bannerLoaded = false;
    public RecyclerView recyclerView;
    public Dialog nativeDialog, exitDialog;
    public Mrec startAppBanner;
    public MaxAdView appLovinBanner;
    public MyApplication app;

    @Override
    @RequiresApi(api = 30)
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);


        app = (MyApplication) getApplicationContext();

        toolbar.setTitle(MyApplication.appName);
        setSupportActionBar(toolbar);


        Display dis;
        // Activity.getDisplay exists only from API 30.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

            dis = this.getWindowManager().getDefaultDisplay();
        } else {
            dis = MainActivity.this.getDisplay();
        }

        if (MyApplication.appSuspended) finish();


        FirebaseMessaging.getInstance().e();
        // NotificationChannel exists only from API 26, so older devices skip creating the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH));
        }

        // Prefixing the package name keeps the topic distinct for each app that shares the same
        // topic_fcm string, e.g. "com.example.app_news".
        String topic = getPackageName() + "_" + getString(R.string.topic_fcm);
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });


        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Brings the toggle icon in line with the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        adapter = new GalleryAdapter(this, items);
        if (MyApplication.adType.equals("unity")) adapter.loadUnityAd();

        Intent intent = getIntent();
        int ROTATION = 0;
        Bundle bundle = intent.getExtras();
        // ROTATION, the signature log and the piracy check all run only when the activity was
        // started with extras. The piracy check also needs protectApp to be set.
        if (bundle != null) {
            ROTATION = intent.getIntExtra("ROTATION", 0);

            String[] x = LibraryUtilsKt.b(this);
            for (String s : x)
                Log.e("Signature", s);
            if (MyApplication.protectApp) {
                PiracyChecker piracyChecker = new PiracyChecker(this);
                piracyChecker.d();
                piracyChecker.f();
                piracyChecker.b();
                piracyChecker.e(InstallerID.GOOGLE_PLAY, InstallerID.AMAZON_APP_STORE, InstallerID.GALAXY_APPS);
                piracyChecker.g();
                piracyChecker.h();
            }
        }

        final ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo infoMobile = connManager.getActiveNetworkInfo();
        boolean connected = infoMobile != null;

        // This only tests whether an active network exists. With no network, neither banner is
        // created here.
        if (connected) {
            if (MyApplication.adType.equals("startapp") && !MyApplication.blockAds) {

                // Banners are created and loaded here, then attached to the exit dialog later in
                // showExitDialog.
                startAppBanner = new Mrec(this);
                startAppBanner.loadAd();

            } else if (MyApplication.adType.equals("applovin") && !MyApplication.blockAds) {
                appLovinBanner = new MaxAdView(MyApplication.applovinRectangle, MaxAdFormat.MREC, this);
                BannerAdListener bannerAdListener = new BannerAdListener(MainActivity.this);
                appLovinBanner.setListener(bannerAdListener);
                // A fixed 300x250 dp box, converted to pixels for this screen.
                int width = AppLovinSdkUtils.dpToPx(this, 300);
                int height = AppLovinSdkUtils.dpToPx(this, 250);
                appLovinBanner.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                appLovinBanner.loadAd();
            }

        }

        // Both dialogs are built once and reused on each open. requestWindowFeature must come
        // before setContentView, or the platform rejects it.
        nativeDialog = new Dialog(MainActivity.this);
        nativeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nativeDialog.setContentView(R.layout.activity_dialog_native);
        exitDialog = new Dialog(MainActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.activity_dialog_exit_and_clear);


        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager lLayout = new GridLayoutManager(MainActivity.this, 2);
        lLayout.setSpanSizeLookup(new AdSpanSizeLookup());
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setAdapter(adapter);

        reviewManager = ReviewManagerFactory.create(this);
        com.google.android.play.core.tasks.Task<ReviewInfo> managerInfoTask = reviewManager.requestReviewFlow();
        managerInfoTask.addOnCompleteListener(new ReviewCompleteListener(MainActivity.this));
        managerInfoTask.addOnFailureListener(new InAppRequestFailureListener(MainActivity.this));


    }


    /**
     * clearAllData picks the dialog. false shows the one with a banner and a rate button; true
     * shows the one whose exit also wipes app data. Listeners are set again on each call and
     * replace the earlier ones.
     */
    public final void showExitDialog(boolean clearAllData) {
        if (!clearAllData) {
                if (MyApplication.adType.equals("startapp") && startAppBanner != null) {
                    RelativeLayout ll_startappBanner = nativeDialog.findViewById(R.id.startAppMerc);
                    ll_startappBanner.setGravity(Gravity.CENTER_HORIZONTAL);
                    ll_startappBanner.setVisibility(View.VISIBLE);
                    // A view can have only one parent. Clearing the container first lets the same
                    // banner be added again when the dialog reopens.
                    ll_startappBanner.removeAllViews();
                    ll_startappBanner.addView(startAppBanner);
                } else if (MyApplication.adType.equals("applovin")) {
                    // The AppLovin banner is attached only once bannerLoaded is true. The StartApp
                    // banner is attached whenever it was created, loaded or not.
                    if (bannerLoaded) {
                        RelativeLayout ll_startappBanner = nativeDialog.findViewById(R.id.startAppMerc);
                        ll_startappBanner.setGravity(Gravity.CENTER_HORIZONTAL);
                        ll_startappBanner.setVisibility(View.VISIBLE);
                        ll_startappBanner.removeAllViews();
                        ll_startappBanner.addView(appLovinBanner);
                    }
                }

            ((Button) nativeDialog.findViewById(R.id.btn_rate)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT with
                    // MULTIPLE_TASK opens it as a separate task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });


            ((ImageView) nativeDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeDialog.dismiss();

                }
            });

            ((Button) nativeDialog.findViewById(R.id.btn_exit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.adCounter = 0;
                    // Calls the superclass directly, skipping this class's onBackPressed, which
                    // would open the dialog again.
                    MainActivity.super.onBackPressed();
                    entries.clear();
                    items.clear();
                    AppOpenAdManager.showCount = 0;
                    nativeDialog.dismiss();
                    finish();
                }

            });

            nativeDialog.show();
        } else {
            ((ImageView) exitDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();

                }
            });

            ((Button) exitDialog.findViewById(R.id.btn_exit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.adCounter = 0;
                    MainActivity.super.onBackPressed();
                    // Any exception is caught, so the reset and finish steps below still run if
                    // clearing fails.
                    try {
                        ActivityManager activityManager = (ActivityManager) MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
                        activityManager.clearApplicationUserData();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    entries.clear();
                    items.clear();
                    AppOpenAdManager.showCount = 0;
                    exitDialog.dismiss();
                    finish();
                }

            });

            exitDialog.show();
        }

    }


    @Override

    public final void onBackPressed() {

        // Extras mark a normal launch. Only then does back first close an open drawer and
        // otherwise ask before leaving. Without extras, back acts as usual.
        if (getIntent().getExtras() != null) {

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                // loadFailed sends the user to the dialog that also clears app data.
                if (MyApplication.loadFailed) {
                    showExitDialog(true);
                } else {
                    showExitDialog(false);
                }
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the click count so a fresh instance starts at zero.
        MyApplication.adCounter = 0;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // already on the home screen
        } else if (id == R.id.nav_more_apps) {
            startActivity(new Intent(this, AppsActivity.class));
        } else if (id == R.id.nav_rate) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Now !!!\n" + getString(R.string.app_name) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share Link"));

        } else if (id == R.id.nav_exit) {
            showExitDialog(false);
            // Exit items are unchecked so they do not stay highlighted when the drawer opens
            // again.
            item.setChecked(false);
        } else if (id == R.id.nav_exit_clear) {
            showExitDialog(true);
            item.setChecked(false);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public final void onPause() {
        super.onPause();
        if (MyApplication.adType.equals("admob")) {
            // On admob only: once adCounter reaches maxAdClicks, native ad entries are dropped
            // from the shared list.
            if (MyApplication.maxAdClicks <= MyApplication.adCounter && items != null) {
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (item instanceof NativeAd) {
                        // Steps back so the element shifted into this index is checked too.
                        items.remove(i--);
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set on every resume, not only on create, so it points back here after returning from
        // another activity.
        app.currentActivity = this;

        if (MyApplication.adType.equals("unity")) {
            // pendingReturnAd is cleared on start, on failure and on completion, so one pending
            // flag leads to at most one show.
            if (AppOpenAdManager.pendingReturnAd) {
                UnityAds.show(MainActivity.this, "Interstitial_Return", new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowStart(String s) {
                        System.out.println("UNITY_CEK : SHOW RETURN SUCCESS");
                        AppOpenAdManager.returnAdShown = true;
                        AppOpenAdManager.pendingReturnAd = false;
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {

                    }

                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        System.out.println("UNITY_CEK : SHOW RETURN FAILED");
                        System.out.println("UNITY_CEK : " + unityAdsShowError.toString() + " | " + s + " | " + s1);
                        AppOpenAdManager.pendingReturnAd = false;

                        // After a failed or finished show, the return ad is loaded again for the
                        // next time.
                        UnityAds.load("Interstitial_Return", new InterstitialLoadListener(MainActivity.this));
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        System.out.println("UNITY_CEK : HIDDEN RETURN");
                        // returnAdShown is true only while the return ad is on screen.
                        AppOpenAdManager.returnAdShown = false;
                        AppOpenAdManager.pendingReturnAd = false;

                        UnityAds.load("Interstitial_Return", new InterstitialLoadListener(MainActivity.this));
                    }
                });
            }
        }
    }


}
