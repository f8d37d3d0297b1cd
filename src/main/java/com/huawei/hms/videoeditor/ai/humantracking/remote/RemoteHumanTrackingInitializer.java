/*
 * Supplies the dynamic-loading base class with the creator class name, module name and minimum
 * module version for human tracking, and turns the loaded module's binder into a usable delegate.
 * generateDynamicDelegateBridge converts the binder into an IRemoteHumanTrackingCreator and asks
 * it for a delegate. getDynamicDelegate only logs and defers to the base class while holding the
 * singleton's lock. release only logs and frees nothing here.
 */
package com.huawei.hms.videoeditor.ai.humantracking.remote;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.dynamic.AbstractInitializer;
import com.huawei.hms.videoeditor.ai.humantracking.common.IRemoteHumanTrackingCreator;

/**
 * human tracking initializer
 */
public class RemoteHumanTrackingInitializer extends AbstractInitializer {
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static final RemoteHumanTrackingInitializer INSTANCE = new RemoteHumanTrackingInitializer();

    private RemoteHumanTrackingInitializer() {
    }

    public static RemoteHumanTrackingInitializer getInstance() {
        return INSTANCE;
    }

    @Override
    public String getCreatorClass() {
        return "com.huawei.hms.videoeditor.humantracking.HumanTrackingCreator";
    }

    @Override
    public String getModuleName() {
        return "huawei_module_videoeditor_humantracking";
    }

    @Override
    public int getMinApkVersion() {
        return 10000300;
    }

    @Override
    public IInterface generateDynamicDelegateBridge(IBinder dynamicBinder) throws Exception {
        SmartLog.i("HumanTracking_SDK_RemoteHumanTrackingInitializer",
                "generateDynamicDelegateBridge|Enter!");
        IRemoteHumanTrackingCreator iRemoteHumanTrackingCreator = IRemoteHumanTrackingCreator.Stub.asInterface(dynamicBinder);
        // Each call asks the creator for a new delegate object.
        return iRemoteHumanTrackingCreator.newRemoteHumanTrackingDelegate();
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        SmartLog.i("HumanTracking_SDK_RemoteHumanTrackingInitializer",
                "getDynamicDelegate|Enter!");
        return super.getDynamicDelegate();
    }

    @Override
    public void release() {
        SmartLog.i("HumanTracking_SDK_RemoteHumanTrackingInitializer",
                "release|Enter!");
    }
}
