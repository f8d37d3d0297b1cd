/*
 * Keeps the app's own Context when its module version is at least the remote one, and otherwise
 * loads the remote module. If that load fails, it falls back to the app Context when any local
 * version exists.
 */
package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class PreferHighestOrLocal extends AbstractContextPolicy {

    public static final String TAG = "PreferHighestOrLocal";

    @Override
    public Context getPolicyContext(Context appContext, String moduleName) {
        int localVersion = getLocalVersion(appContext, moduleName);
        int remoteVersion = getRemoteVersion(appContext, moduleName);
        // Ties go local, so local 3 against remote 3 returns appContext; a remote -1 from a failed
        // query also keeps a positive local version.
        if (localVersion > 0 && localVersion >= remoteVersion) return appContext;
        if (remoteVersion > 0 && remoteVersion > localVersion) {
            try {
                DynamicModule module = DynamicModule.load(appContext, DynamicModule.PREFER_REMOTE, moduleName);
                return module.getModuleContext();
            } catch (Exception e) {
                SmartLog.e(TAG, "getDynamicContext Exception e: " + e);
            }
        }
        return localVersion > 0 ? appContext : null;
    }

}
