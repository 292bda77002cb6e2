// Adapts the app's file-name generator / loading listener / helpers to UIL's HashCodeFileNameGenerator, StorageUtils and L.
package a;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class a_2 extends HashCodeFileNameGenerator {
    public void A() {
    }

    public void y() {
    }

    public void z() {
    }

    public static File o(Context context, boolean preferExternal) {
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }

    public static void k(String msg) {
        L.d(msg);
    }

    public static void w(int level, Throwable error, String msg) {
        if (level >= 6) L.e(error, msg);
        else if (level == 5) L.w(msg);
        else if (level == 4) L.i(msg);
        else L.d(msg);
    }
}
