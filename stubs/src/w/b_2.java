// Adapts the app's memory cache to UIL's LruMemoryCache.
package w;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public final class b_2 extends LruMemoryCache {
    public b_2(int maxSize) {
        super(maxSize);
    }
}
