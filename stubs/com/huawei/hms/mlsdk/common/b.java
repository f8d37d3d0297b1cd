package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.common.agc.HVEApplicationSetting;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.CountryResolver;

/**
 * Stands in for the maker's ML SDK application object (not to be had): it answers the app's
 * settings bundle from this app's own package, label, app id and country.
 */
public final class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** The app's settings: packageName, appName, appid and countryCode. */
    public Bundle d() {
        Context context = HVEEditorLibraryApplication.getContext();
        Bundle bundle = new Bundle();
        bundle.putString("packageName", context.getPackageName());
        bundle.putString("appName", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        bundle.putString("appid", HVEApplicationSetting.fromResource(context).getAppId());
        bundle.putString("countryCode", new CountryResolver(context, false).getCountryCode());
        return bundle;
    }
}
