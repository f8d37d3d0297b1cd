package com.huawei.hms.videoeditor.humantracking;

import android.os.IInterface;

import com.huawei.hms.videoeditor.ai.humantracking.common.IRemoteHumanTrackingCreator;

/** The human-tracking module's entry point, loaded by name: it gives the engine's delegate. */
public class HumanTrackingCreator extends IRemoteHumanTrackingCreator.Stub {
    @Override
    public IInterface newRemoteHumanTrackingDelegate() {
        return HumanTrackingImpl.getInstance();
    }
}
