package com.huawei.hms.videoeditor.ai.dynamic;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.videoeditor.ai.dynamic.policy.PreferHighestOrLocal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/**
 * Loads an engine module: picks the module's context (the bundled one unless a newer module can be had),
 * makes the creator class named by the subclass in it and keeps the delegate the creator gives.
 */
public abstract class AbstractInitializer implements IInitializer {
    private static final String TAG = "AbstractInitializer";
    private IInterface delegate;
    private Context dynamicContext;

    public abstract String getCreatorClass();

    public abstract String getModuleName();

    public abstract int getMinApkVersion();

    public abstract IInterface generateDynamicDelegateBridge(IBinder dynamicBinder) throws Exception;

    public synchronized void initial(Context context) {
        if (delegate != null) {
            return;
        }
        dynamicContext = new PreferHighestOrLocal().getDynamicContext(context, getModuleName());
        if (dynamicContext == null) {
            SmartLog.e(TAG, "initial|no module " + getModuleName());
            return;
        }
        try {
            Object creator = dynamicContext.getClassLoader().loadClass(getCreatorClass())
                    .getDeclaredConstructor().newInstance();
            delegate = generateDynamicDelegateBridge((IBinder) creator);
        } catch (Exception e) {
            SmartLog.e(TAG, "initial|cannot load " + getCreatorClass() + ": " + e);
        }
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        return delegate;
    }

    @Override
    public Context getDynamicContext() {
        return dynamicContext;
    }

    public synchronized void release() {
        delegate = null;
        dynamicContext = null;
    }
}
