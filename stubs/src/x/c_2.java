// Adapts the app's display options (and builder a_2) to UIL's DisplayImageOptions.
package x;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public final class c_2 {
    public final DisplayImageOptions options;

    public c_2(a_2 b) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(b.b)
                .showImageOnFail(b.c)
                .cacheInMemory(b.g)
                .cacheOnDisk(b.i)
                .imageScaleType(ImageScaleType.values()[b.j])
                .decodingOptions(b.k)
                .considerExifParams(b.m);
        if (b.o != null) builder.displayer(b.o);
        options = builder.build();
    }

    public static final class a_2 {
        public int b, c;
        public boolean g, i, m;
        public int j = ImageScaleType.IN_SAMPLE_POWER_OF_2.ordinal();
        public BitmapFactory.Options k = new BitmapFactory.Options();
        public BitmapDisplayer o;
    }
}
