// Adapts the app's image loader singleton to UIL's ImageLoader.getInstance().displayImage.
package x;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class d {
    private static final d INSTANCE = new d();

    public e_2 a_5;
    public g_2 b;

    public static d b() {
        return INSTANCE;
    }

    public void a(String uri, ImageView view, c_2 options, final a.a_2 listener) {
        synchronized (this) {
            if (b == null) {
                if (a_5 == null) a_5 = new e_2(new e_2.a_2(view.getContext()));
                b = new g_2(a_5);
            }
        }
        b.loader.displayImage(uri, view, options == null ? null : options.options, listener == null ? null : new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View v) {
                listener.A();
            }

            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                listener.y();
            }

            @Override
            public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                listener.z();
            }
        });
    }
}
