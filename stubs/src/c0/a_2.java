// Adapts the app's image downloader to UIL's BaseImageDownloader.
package c0;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public final class a_2 extends BaseImageDownloader {
    public a_2(Context context) {
        super(context);
    }
}
