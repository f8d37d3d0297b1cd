package com.huawei.hms.videoeditor.ai.common;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ai.common.utils.ActivityMgr;

/**
 * The AI library's view of the host app: its context and the key its analyzers are cached under. The
 * default instance is made from the editor library's app context the first time it is asked for.
 */
public class AIApplication {
    private static volatile AIApplication instance;
    private final Context appContext;

    private AIApplication(Context context) {
        appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            ActivityMgr.INST.init((Application) appContext);
        }
    }

    public static AIApplication getInstance() {
        if (instance == null) {
            synchronized (AIApplication.class) {
                Context context = HVEEditorLibraryApplication.getContext();
                if (instance == null && context != null) {
                    instance = new AIApplication(context);
                }
            }
        }
        return instance;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getUniqueKey() {
        return appContext.getPackageName();
    }

    /** A new Bundle each time: callers add their own service names to it. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("appPackageName", appContext.getPackageName());
        return bundle;
    }
}
