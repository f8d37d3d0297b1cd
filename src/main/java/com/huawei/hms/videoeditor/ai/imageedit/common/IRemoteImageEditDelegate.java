package com.huawei.hms.videoeditor.ai.imageedit.common;

import android.os.IInterface;
import android.os.RemoteException;

/** The image-edit engine's delegate, as far as the library asks it. */
public interface IRemoteImageEditDelegate extends IInterface {
    int getModelLevel() throws RemoteException;
}
