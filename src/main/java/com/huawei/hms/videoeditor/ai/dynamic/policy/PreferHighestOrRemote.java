/*
 * Uses the app's Context only when its module version is strictly newer than the remote one; in
 * every other case it tries to load the remote module first.
 */
package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class PreferHighestOrRemote extends AbstractContextPolicy {

    public static final String TAG = "PreferHighestOrRemote";

    @Override
    public Context getPolicyContext(Context appContext, String moduleName) {
        int localVersion = getLocalVersion(appContext, moduleName);
        int remoteVersion = getRemoteVersion(appContext, moduleName);
        if (localVersion > 0 && localVersion > remoteVersion) return appContext;
        try {
            DynamicModule module = DynamicModule.load(appContext, DynamicModule.PREFER_REMOTE, moduleName);
            return module.getModuleContext();
        } catch (Exception e) {
            SmartLog.e(TAG, "getDynamicContext Exception e: " + e);
            // When the remote load throws, a local version of 2 returns appContext and a local
            // version of 0 returns null.
            return localVersion > 0 ? appContext : null;
        }
    }

}
