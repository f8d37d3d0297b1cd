/*
 * Declares the binder interface that creates the human-tracking delegate, with a Stub that
 * registers itself under DESCRIPTOR.
 */
package com.huawei.hms.videoeditor.ai.humantracking.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Makes the human-tracking engine's delegate; the module's creator class implements it. */
public interface IRemoteHumanTrackingCreator extends IInterface {
    String DESCRIPTOR = "com.huawei.hms.videoeditor.ai.humantracking.common.IRemoteHumanTrackingCreator";

    IInterface newRemoteHumanTrackingDelegate() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteHumanTrackingCreator {
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface with the same string return
            // this object.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns only an object registered in this process. A null binder, or one whose local
         * interface under DESCRIPTOR is missing or of another type, gives null.
         */
        public static IRemoteHumanTrackingCreator asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRemoteHumanTrackingCreator ? (IRemoteHumanTrackingCreator) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
