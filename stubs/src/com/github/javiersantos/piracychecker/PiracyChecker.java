// Stand-in for the PiracyChecker library's PiracyChecker (not served by any registry here).
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import com.github.javiersantos.piracychecker.enums.InstallerID;

import java.util.ArrayList;
import java.util.List;

public class PiracyChecker {
    public final Activity activity;
    public boolean optionB;
    public boolean optionD;
    public boolean optionF;
    public boolean optionG;
    public final List<InstallerID> installers = new ArrayList<>();

    public PiracyChecker(Activity activity) {
        this.activity = activity;
    }

    public PiracyChecker b() {
        optionB = true;
        return this;
    }

    public PiracyChecker d() {
        optionD = true;
        return this;
    }

    public PiracyChecker f() {
        optionF = true;
        return this;
    }

    public PiracyChecker g() {
        optionG = true;
        return this;
    }

    public PiracyChecker e(InstallerID... ids) {
        for (InstallerID id : ids) installers.add(id);
        return this;
    }

    /** Runs the installer check; an unlicensed install gets a dialog that closes the activity. */
    public void h() {
        String installer = installerPackage();
        for (InstallerID id : installers) {
            if (installer != null && id.toIDs().contains(installer)) return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Unlicensed app")
                .setMessage("This app is not licensed.")
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    private String installerPackage() {
        PackageManager pm = activity.getPackageManager();
        String pkg = activity.getPackageName();
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                return pm.getInstallSourceInfo(pkg).getInstallingPackageName();
            }
            return pm.getInstallerPackageName(pkg);
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
