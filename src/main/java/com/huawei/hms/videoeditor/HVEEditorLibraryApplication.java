package com.huawei.hms.videoeditor;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.huawei.hms.videoeditor.license.LicenseKeyStore;

/**
 * Application of the editor library: keeps the app context that the library's classes read.
 */
public class HVEEditorLibraryApplication extends Application {
    private static Context sContext;

    private static byte[] licenseKey;

    private static byte[] licenseSecret;

    private LicenseKeyStore licenseStore;

    public static Context getContext() {
        return sContext;
    }

    public static void setLicenseStore(HVEEditorLibraryApplication application, LicenseKeyStore store) {
        application.licenseStore = store;
    }

    public static LicenseKeyStore getLicenseStore(HVEEditorLibraryApplication application) {
        return application.licenseStore;
    }

    public static void setLicenseKey(byte[] key) {
        licenseKey = key;
    }

    public static void setLicenseSecret(byte[] secret) {
        licenseSecret = secret;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Utils.init(this);
        new CrashHandler(this);
        // The key store is built off the main thread; what escapes it reaches CrashHandler.
        new Thread(new AppInitTask(this), "AppInitTask").start();
    }
}
