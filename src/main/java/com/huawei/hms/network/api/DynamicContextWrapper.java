/*
 * Wraps a host Context so that classes and resources come from one or more extra APK files. The
 * constructor joins the given paths into a class path, and builds a second list from each path
 * after passing it through f.i. Both lists feed a new DynamicClassLoader whose parent is the
 * host's loader. When paths are given, resources are also loaded from the first archive, with
 * every path listed as a split. getClassLoader, getPackageName and getResources then answer from
 * the archives, and fall back to the host where no package info or resources exist.
 */
package com.huawei.hms.network.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.hatool.f;

import java.io.File;

public class DynamicContextWrapper extends ContextWrapper {
    public final ClassLoader dynamicClassLoader;

    public PackageInfo packageInfo;

    public final Resources dynamicResources;

    public final Resources hostResources;

    @SuppressLint("LongLogTag")
    public DynamicContextWrapper(Context base, String[] dycApkPaths) {
        super(base);
        // Both path lists must be ready before the loader is built, because the loader is created
        // once and held in a final field.
        String dycApkPath = getDycApkPath(base, dycApkPaths);
        String dycDexPath = getDycDexPath(base, dycApkPaths);
        ClassLoader baseClassLoader = base.getClassLoader();
        dynamicClassLoader = new DynamicClassLoader(dycApkPath, dycDexPath, baseClassLoader);
        Resources result = null;
        if (dycApkPaths.length > 0) {
            // Only the first path is parsed for package info; GET_META_DATA also fills in the
            // application's meta-data bundle.
            packageInfo = getBaseContext().getPackageManager().getPackageArchiveInfo(dycApkPaths[0], PackageManager.GET_META_DATA);
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            // Pointing the source dirs at the files lets getResourcesForApplication read assets
            // from them, and listing every path as a split adds resources from all archives, the
            // first included.
            appInfo.publicSourceDir = dycApkPaths[0];
            appInfo.sourceDir = dycApkPaths[0];
            appInfo.splitPublicSourceDirs = dycApkPaths;
            appInfo.splitSourceDirs = dycApkPaths;
            try {
                result = getBaseContext().getPackageManager().getResourcesForApplication(packageInfo.applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                // On failure result stays null, so getResources answers with the host's resources
                // instead.
                Logger.e("NetworkKitContextWrapper", "NameNotFoundException:", e);
            }
        }
        dynamicResources = result;
        hostResources = base.getResources();
        Logger.i("NetworkKitContextWrapper", "Create dynamicContext success.");
    }

    /**
     * Joins the paths with the platform separator (':' on Android), so {a.apk, b.apk} gives
     * "a.apk:b.apk". An empty array gives "", and a null base gives null.
     */
    private String getDycApkPath(Context base, String[] dycApkPaths) {
        String dycApkPath = null;
        if (base != null) {
            StringBuilder apkPathBuilder = new StringBuilder();
            for (int t = 0; t < dycApkPaths.length; t++) {
                if (t == dycApkPaths.length - 1) {
                    apkPathBuilder.append(dycApkPaths[t]);
                } else {
                    apkPathBuilder.append(dycApkPaths[t]).append(File.pathSeparator);
                }
            }
            dycApkPath = apkPathBuilder.toString();
        } else {
            Logger.w("ClassLoaderPathManager", "clientContext or dynamicApkPath is null.");
        }
        return dycApkPath;
    }

    // Each apk path is resolved to its second class loader path before joining.
    private String getDycDexPath(Context base, String[] dycApkPaths) {
        // Uses the same joining rule as getDycApkPath: a separator between entries, none after the
        // last.
        String dycDexPath = null;
        if (base != null) {
            StringBuilder dexPathBuilder = new StringBuilder();
            for (int t = 0; t < dycApkPaths.length; t++) {
                if (t == dycApkPaths.length - 1) {
                    dexPathBuilder.append(f.i(base, dycApkPaths[t]));
                } else {
                    dexPathBuilder.append(f.i(base, dycApkPaths[t])).append(File.pathSeparator);
                }
            }
            dycDexPath = dexPathBuilder.toString();
        } else {
            Logger.w("ClassLoaderPathManager", "clientContext or dynamicApkPath  is null.");
        }
        return dycDexPath;
    }

    @Override
    public final ClassLoader getClassLoader() {
        // Anything that loads classes through this context uses the archives' loader rather than
        // the host's.
        return dynamicClassLoader;
    }

    @Override
    public String getPackageName() {
        // Reports the archive's package name, or the host's when no archive was given.
        return packageInfo == null ? super.getPackageName() : packageInfo.packageName;
    }

    @Override
    public final Resources getResources() {
        // dynamicResources is null only when no paths were given or the resource lookup failed.
        return dynamicResources == null ? hostResources : dynamicResources;
    }
}
