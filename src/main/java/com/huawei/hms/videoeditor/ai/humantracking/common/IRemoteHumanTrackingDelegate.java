package com.huawei.hms.videoeditor.ai.humantracking.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import java.util.List;

/**
 * The human-tracking engine's calls. The engine runs in this process, so the Binder
 * is only the handle the dynamic-module plumbing passes around.
 */
public interface IRemoteHumanTrackingDelegate extends IInterface {
    int initialize(IObjectWrapper context, HumanTrackingOptionsParcel options) throws RemoteException;

    List<HumanTrackingParcel> detect(HumanTrackingFrameParcel frame, HumanTrackingOptionsParcel options) throws RemoteException;

    List<HumanTrackingParcel> preDetect(HumanTrackingFrameParcel frame, HumanTrackingOptionsParcel options) throws RemoteException;

    int destroy() throws RemoteException;

    int getModelLevel() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteHumanTrackingDelegate {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
