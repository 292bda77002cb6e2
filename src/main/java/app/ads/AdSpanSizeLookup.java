/*
 * Sets the grid span for each RecyclerView position: 2 when MainActivity.items holds a native ad
 * object or a String at that index, and 1 otherwise, including for positions past the list's end.
 */
package app.ads;

import androidx.recyclerview.widget.GridLayoutManager;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galretra.development.MainActivity;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

public final class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int i) {
        // The bounds check stops get(i) from throwing when the grid asks about a position beyond
        // items; for example, i=5 with five items returns 1.
        if (MainActivity.items.size() > 0 && MainActivity.items.size() > i) {
            Object object = MainActivity.items.get(i);
            if ((object instanceof NativeAd || object instanceof NativeAdDetails || object instanceof MaxNativeAdView || object instanceof String)) {
                System.out.println("CEK NATIVE APPLOVIN : " + object);
                return 2;
            }
        }
        return 1;
    }
}
