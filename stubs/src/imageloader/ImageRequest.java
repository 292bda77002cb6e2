// Adapts the app's image request to one Picasso request (load, resize, onlyScaleDown, into).
package imageloader;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class ImageRequest {
    public final ImageLoader loader;
    public final Uri uri;
    public final ImageRequestData.Builder data = new ImageRequestData.Builder();

    public ImageRequest(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    public void into(ImageView target, Callback callback) {
        RequestCreator request = loader.picasso.load(uri);
        if (data.targetWidth != 0 || data.targetHeight != 0) request.resize(data.targetWidth, data.targetHeight);
        if (data.onlyScaleDown) request.onlyScaleDown();
        request.into(target, callback);
    }
}
