package com.huawei.hms.feature.dynamic;

import android.content.Context;

/**
 * Stands in for the maker's dynamic-module kit (not served). No module service exists here: every module
 * ships inside the app (local version 1), none can be had remotely (version 0), so load always fails.
 */
public final class DynamicModule {
    public static final Object PREFER_REMOTE = new Object();

    private final Context moduleContext;

    private DynamicModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static int getLocalVersion(Context context, String moduleName) {
        return 1;
    }

    public static int getRemoteVersion(Context context, String moduleName) throws Exception {
        return 0;
    }

    public static DynamicModule load(Context context, Object policy, String moduleName) throws Exception {
        throw new Exception("No remote module service: " + moduleName);
    }

    public Context getModuleContext() {
        return moduleContext;
    }
}
