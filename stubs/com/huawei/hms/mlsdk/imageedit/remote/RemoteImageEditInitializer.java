package com.huawei.hms.mlsdk.imageedit.remote;

import android.os.IInterface;

/**
 * Stands in for the maker's ML kit image-edit module loader (not served): there is no module, so there is
 * never a delegate.
 */
public final class RemoteImageEditInitializer {
    private static final RemoteImageEditInitializer INSTANCE = new RemoteImageEditInitializer();

    public static RemoteImageEditInitializer getInstance() {
        return INSTANCE;
    }

    public IInterface getDynamicDelegate() {
        return null;
    }

    public void release() {
    }
}
