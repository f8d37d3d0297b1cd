package com.huawei.hms.videoeditor.ai.imagetimelapse.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import java.util.List;

/**
 * The image time-lapse engine's calls. The engine runs in this process, so the Binder
 * is only the handle the dynamic-module plumbing passes around.
 */
public interface IRemoteImageTimeLapseDelegate extends IInterface {
    int initialize(IObjectWrapper context, ImageTimeLapseOptionsParcel options) throws RemoteException;

    List<ImageTimeLapseParcel> detect(ImageTimeLapseFrameParcel frame, ImageTimeLapseOptionsParcel options) throws RemoteException;

    int destroy() throws RemoteException;

    int getModelLevel() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteImageTimeLapseDelegate {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
