// Adapts the app's disk cache to UIL's UnlimitedDiskCache.
package v;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public final class b_2 extends UnlimitedDiskCache {
    public b_2(File cacheDir, File reserveCacheDir, a.a_2 fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
