package com.galretra.development;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.NoYouFall.saiyanzhtd.R;

import java.io.File;
import java.util.ArrayList;

import x.c_2;
import x.d;
import x.e_2;
import x.g_2;

/**
 * Full-screen viewer for a list of image names passed in the extras; moving with next and prev
 * wraps around at both ends.
 */
public class ImageViewer extends AppCompatActivity {


    public ZoomableImageView imageView;
    public c_2 displayOptions;
    public ProgressBar progressBar;
    public Button btnNext, btnPrev;
    public Toolbar toolbar;
    public TextView title;

    public ArrayList<String> Data_FULL = new ArrayList<>();

    public String baseUrl, currentUrl;

    public int lastItem = 0, pos;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_viewer);


        toolbar = findViewById(R.id.toolbar_view);
        toolbar.setTitle("");
        title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        progressBar = findViewById(R.id.loadImage);
        btnNext = findViewById(R.id.btnNext);
        btnPrev = findViewById(R.id.btnPrev);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }


        // Display options are built once here and reused for every image, including each call to
        // showImage.
        c_2.a_2 builder = new c_2.a_2();
        builder.b = R.drawable.ic_menu_camera;
        builder.c = R.drawable.ic_menu_gallery;
        builder.g = true;
        builder.i = true;
        builder.j = 1;
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.k.inPreferredConfig = bitmapConfig;
        builder.m = true;
        builder.o = new b0.b_2();
        displayOptions = new c_2(builder);

        imageView = findViewById(R.id.IMAGEID);
        // The toolbar's visibility decides the new state, and both buttons follow it, so all three
        // always hide and show together.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toolbar.getVisibility() == View.VISIBLE) {
                    toolbar.setVisibility(View.GONE);
                    btnPrev.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    btnPrev.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                }
            }
        });

        Intent intent = getIntent();
        intent.getStringArrayExtra("ZOOM_IMAGE_URL");
        intent.getStringArrayExtra("ZOOM_IMAGE_CATEGORY");
        intent.getIntExtra("POSITION_ID", 0);

        Bundle bundle = intent.getExtras();
        // With no extras, no list is read and currentUrl stays null; lastItem keeps its initial 0.
        if (bundle == null) {
            currentUrl = null;
        } else {
            // With extras, ASSET_LIST must be present and non-empty, because its size and first
            // entry are read at once. Example: 5 names give lastItem 4 and the title "1/5".
            Data_FULL = bundle.getStringArrayList("ASSET_LIST");
            lastItem = Data_FULL.size() - 1;

            title.setText("1/" + (lastItem + 1));

            // Each URL is ASSET_NAME, a slash, then a list entry, so "walls" and "a.jpg" give
            // "walls/a.jpg".
            baseUrl = bundle.getString("ASSET_NAME") + "/";

            currentUrl = baseUrl + Data_FULL.get(0);


            pos = 0;

            bundle.getInt("ITEM_PER_ADS");
        }


        // Build the default loader configuration and initialise the shared loader with it
        d imageLoader = d.b();
        Context applicationContext = getApplicationContext();
        e_2.a_2 configBuilder = new e_2.a_2(applicationContext);
        // A slot left null on the builder gets a default; a slot already set is kept, and its
        // matching flag (d or e) is set instead.
        if (configBuilder.b == null) {
            configBuilder.b = x.a_2.a(3, 3, 1);
        } else {
            configBuilder.d = true;
        }
        if (configBuilder.c == null) {
            configBuilder.c = x.a_2.a(3, 3, 1);
        } else {
            configBuilder.e = true;
        }
        if (configBuilder.g == null) {
            if (configBuilder.h == null) {
                configBuilder.h = new a.a_2();
            }
            Context appContext = configBuilder.a;
            a.a_2 diskCacheHelper = configBuilder.h;
            File baseCacheDir = a.a_2.o(appContext, false);
            File imagesDir = new File(baseCacheDir, "uil-images");
            // The "uil-images" subfolder is used only if it exists or can be created; otherwise
            // images go straight into the base directory.
            File imageCacheDir = imagesDir.exists() || imagesDir.mkdir() ? imagesDir : baseCacheDir;
            File altCacheDir = a.a_2.o(appContext, true);
            configBuilder.g = new v.b_2(altCacheDir, imageCacheDir, diskCacheHelper);
        }
        if (configBuilder.f == null) {
            Context appContext = configBuilder.a;
            ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // Memory cache gets an eighth of the heap limit (in bytes)
            int cacheSize = ((appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                    ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            // Example: a 256 MB class gives 256 * 1048576 / 8 = 33554432 bytes (32 MB). The
            // product is computed in int, so this holds for classes below 2048 MB.
            configBuilder.f = new w.b_2(cacheSize);
        }
        if (configBuilder.i == null) {
            configBuilder.i = new c0.a_2(configBuilder.a);
        }
        if (configBuilder.j == null) {
            configBuilder.j = new a0.a_2();
        }
        if (configBuilder.k == null) {
            configBuilder.k = new c_2(new c_2.a_2());
        }
        e_2 configuration = new e_2(configBuilder);
        // Locking makes the check and the set one step. Only the first configuration is kept; once
        // a_5 is set, later calls only log.
        synchronized (imageLoader) {
            if (imageLoader.a_5 == null) {
                a.a_2.k("Initialize ImageLoader with configuration");
                imageLoader.b = new g_2(configuration);
                imageLoader.a_5 = configuration;
            } else {
                a.a_2.w(5, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }

        // Issued after the block above, so a_5 is already set. A shows the progress bar and y
        // hides it; z changes nothing.
        d.b().a(currentUrl, imageView, displayOptions, new a.a_2() {
            @Override
            public void A() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void y() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void z() {
            }
        });
    }






    /**
     * index must be within 0..lastItem. The title counts from one, so index 2 of 5 items reads
     * "3/5".
     */
    public final void showImage(int index) {
        title.setText((index + 1) + "/" + (lastItem + 1));
        currentUrl = baseUrl + Data_FULL.get(index);
        d.b().a(currentUrl, imageView, displayOptions, new a.a_2() {
            @Override
            public void A() {
                progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void y() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void z() {
            }
        });
    }



    /**
     * Steps forward and wraps to 0 after the last item; with 5 items, pos 4 goes to 0.
     */
    public void next(View view) {
        pos++;
        if (pos > lastItem)
            pos = 0;
        showImage(pos);
    }

    /**
     * Steps back and wraps from 0 to lastItem; with 5 items, pos 0 goes to 4.
     */
    public void prev(View view) {
        if (pos <= 0)
            pos = lastItem;
        else
            pos--;
        System.out.println("CEK POSISI PREV : " + pos);
        showImage(pos);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }
}
