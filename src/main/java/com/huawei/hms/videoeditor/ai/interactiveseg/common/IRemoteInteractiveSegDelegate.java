package com.huawei.hms.videoeditor.ai.interactiveseg.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * The interactive-segmentation engine's calls. The engine runs in this process, so the Binder
 * is only the handle the dynamic-module plumbing passes around.
 */
public interface IRemoteInteractiveSegDelegate extends IInterface {
    int initialize(InteractiveSegOptionsParcel options) throws RemoteException;

    List<InteractiveSegParcel> memorize(InteractiveSegFrameParcel frame) throws RemoteException;

    List<InteractiveSegParcel> process(InteractiveSegFrameParcel frame) throws RemoteException;

    List<InteractiveSegParcel> segment(InteractiveSegFrameParcel frame) throws RemoteException;

    int destroy() throws RemoteException;

    int getModelLevel() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteInteractiveSegDelegate {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
