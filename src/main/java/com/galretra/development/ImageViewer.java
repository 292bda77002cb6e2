package com.galretra.development;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * Full-screen viewer for a list of image names passed in the extras; moving with next and prev
 * wraps around at both ends.
 */
public class ImageViewer extends AppCompatActivity {


    public ZoomableImageView imageView;
    public DisplayImageOptions displayOptions;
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
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.drawable.ic_menu_camera);
        builder.showImageOnFail(R.drawable.ic_menu_gallery);
        builder.resetViewBeforeLoading(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.NONE);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        builder.considerExifParams(true);
        builder.displayer(new SimpleBitmapDisplayer());
        displayOptions = builder.build();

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
        ImageLoader imageLoader = ImageLoader.getInstance();
        Context applicationContext = getApplicationContext();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(applicationContext);
        // build gives every part left unset its default: task executors of 3 threads, an
        // unlimited disk cache (reserve folder "uil-images"), a memory cache of an eighth of the
        // heap limit, the base downloader and decoder, and plain display options.
        ImageLoaderConfiguration configuration = configBuilder.build();
        // Only the first configuration is kept; later calls only log.
        imageLoader.init(configuration);

        // Issued after init, so the loader is ready. The start shows the progress bar and the
        // end hides it; a failure changes nothing.
        ImageLoader.getInstance().displayImage(currentUrl, imageView, displayOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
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
        ImageLoader.getInstance().displayImage(currentUrl, imageView, displayOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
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
