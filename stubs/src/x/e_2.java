// Adapts the app's loader configuration (and builder a_2) to UIL's ImageLoaderConfiguration.
package x;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public final class e_2 {
    public final ImageLoaderConfiguration configuration;

    public e_2(a_2 b) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(b.a);
        if (b.b != null) builder.taskExecutor(b.b);
        if (b.c != null) builder.taskExecutorForCachedImages(b.c);
        if (b.f != null) builder.memoryCache(b.f);
        if (b.g != null) builder.diskCache(b.g);
        else if (b.h != null) builder.diskCacheFileNameGenerator(b.h);
        if (b.i != null) builder.imageDownloader(b.i);
        if (b.j != null) builder.imageDecoder(b.j);
        if (b.k != null) builder.defaultDisplayImageOptions(b.k.options);
        configuration = builder.build();
    }

    public static final class a_2 {
        public Context a;
        public Executor b, c;
        public boolean d, e;
        public MemoryCache f;
        public DiskCache g;
        public a.a_2 h;
        public ImageDownloader i;
        public ImageDecoder j;
        public c_2 k;

        public a_2(Context context) {
            a = context;
        }
    }
}
