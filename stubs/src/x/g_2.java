// Adapts the app's loader engine to UIL's ImageLoader singleton, initialised with the given configuration.
package x;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class g_2 {
    public final ImageLoader loader;

    public g_2(e_2 configuration) {
        loader = ImageLoader.getInstance();
        loader.init(configuration.configuration);
    }
}
