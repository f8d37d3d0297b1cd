package com.huawei.hms.videoeditor.ai.hairdyeing.common;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import java.util.List;

/**
 * The hair-dye engine's calls. The engine runs in this process, so the Binder
 * is only the handle the dynamic-module plumbing passes around.
 */
public interface IRemoteHairDyeDelegate extends IInterface {
    int initialize(IObjectWrapper context, HairDyeOptionsParcel options) throws RemoteException;

    List<HairDyeParcel> detect(HairDyeFrameParcel frame, HairDyeOptionsParcel options) throws RemoteException;

    List<HairDyeParcel> setDegree(HairDyeFrameParcel frame, Bitmap colorBitmap, int degree) throws RemoteException;

    int destroy() throws RemoteException;

    int getModelLevel() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteHairDyeDelegate {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
