/*
 * Builds a license key store for the app's own package from the shared application context and
 * attaches it to the given application. It then copies that store's key bytes and secret key into
 * the application class's static setters. The store must be set first, because both later reads
 * fetch it back from the application.
 */
package com.huawei.hms.videoeditor;

import com.huawei.hms.videoeditor.license.LicenseKeyStore;

public class AppInitTask implements Runnable {
    public final HVEEditorLibraryApplication application;

    public AppInitTask(HVEEditorLibraryApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        HVEEditorLibraryApplication.setLicenseStore(application, new LicenseKeyStore(HVEEditorLibraryApplication.getContext(), HVEEditorLibraryApplication.getContext().getPackageName(), false));
        HVEEditorLibraryApplication.setLicenseKey(HVEEditorLibraryApplication.getLicenseStore(application).getKeyBytes());
        HVEEditorLibraryApplication.setLicenseSecret(HVEEditorLibraryApplication.getLicenseStore(application).getSecretKey());
    }
}
