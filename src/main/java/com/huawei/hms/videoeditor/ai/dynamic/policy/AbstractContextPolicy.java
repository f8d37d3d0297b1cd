/*
 * Base for policies that pick the Context a dynamic module runs in. getDynamicContext hands off to
 * the subclass's getPolicyContext, which compares the installed version from getLocalVersion with
 * the available one from getRemoteVersion.
 */
package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public abstract class AbstractContextPolicy implements IContextPolicy {

    public static final String TAG = "AbstractContextPolicy";

    @Override
    public Context getDynamicContext(Context appContext, String moduleName) {
        return getPolicyContext(appContext, moduleName);
    }

    public int getLocalVersion(Context context, String moduleName) {
        return DynamicModule.getLocalVersion(context, moduleName);
    }

    /**
     * Stays -1 when the remote query throws, so subclasses read a failed query as no remote
     * version.
     */
    public int getRemoteVersion(Context context, String moduleName) {
        int version = -1;
        try {
            version = DynamicModule.getRemoteVersion(context, moduleName);
        } catch(Exception e) {
            SmartLog.e(TAG, "getRemoteVersion Exception e: " + e);
        }
        return version;
    }

    public abstract Context getPolicyContext (Context appContext, String moduleName);

}
