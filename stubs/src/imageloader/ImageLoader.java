// Adapts the app's thumbnail loader entry point to Picasso (Picasso.with).
package imageloader;

import android.content.Context;

import com.squareup.picasso.Picasso;

public final class ImageLoader {
    public final Picasso picasso;

    public ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Picasso.with(context));
    }
}
