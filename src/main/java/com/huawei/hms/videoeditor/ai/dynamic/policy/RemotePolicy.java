/*
 * Returns only a remotely loaded module Context, never the app's own. It returns null when no
 * remote version exists or when loading fails.
 */
package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class RemotePolicy extends AbstractContextPolicy {

    public static final String TAG = "RemotePolicy";

    @Override
    public Context getPolicyContext(Context appContext, String moduleName) {
        int remoteVersion = getRemoteVersion(appContext, moduleName);
        // A remote version of 0, or the -1 from a failed query, skips the load attempt entirely.
        if (remoteVersion <= 0) return null;
        try {
            DynamicModule module = DynamicModule.load(appContext, DynamicModule.PREFER_REMOTE, moduleName);
            return module.getModuleContext();
        } catch (Exception e) {
            SmartLog.e(TAG, "getDynamicContext Exception e: " + e);
        }
        return null;
    }

}
