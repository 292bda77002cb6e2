// Stand-in for PiracyChecker's LibraryUtilsKt (not served by any registry here).
package com.github.javiersantos.piracychecker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LibraryUtilsKt {
    /** Base64 SHA-1 digests of the app's signing certificates. */
    public static String[] b(Context context) {
        Signature[] signatures = null;
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
                if (info.signingInfo != null) {
                    signatures = info.signingInfo.hasMultipleSigners()
                            ? info.signingInfo.getApkContentsSigners()
                            : info.signingInfo.getSigningCertificateHistory();
                }
            }
            if (signatures == null || signatures.length == 0) {
                signatures = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
            }
        } catch (PackageManager.NameNotFoundException e) {
            signatures = null;
        }
        if (signatures == null) return new String[0];
        String[] result = new String[signatures.length];
        try {
            for (int i = 0; i < signatures.length; i++) {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                result[i] = Base64.encodeToString(digest.digest(signatures[i].toByteArray()), Base64.NO_WRAP);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
