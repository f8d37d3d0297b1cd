/*
 * Reports the level of the on-device image-edit model. It preloads the remote module with the
 * application context, fetches the dynamic delegate from the initializer and asks that delegate
 * for its level. The result is -1 when no delegate comes back or when the preload or lookup throws
 * a RuntimeException. It is 1 when the delegate is of another type or its query throws.
 */
package com.huawei.hms.videoeditor.ai.imageedit.download.utils;

import android.os.IInterface;

import com.huawei.hms.mlsdk.imageedit.remote.RemoteImageEditInitializer;
import com.huawei.hms.mlsdk.imageedit.remote.RemoteOnDeviceImageEdit;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.imageedit.common.IRemoteImageEditDelegate;

public class ModelLevelUtils {

    @KeepOriginal
    public static int getModelLevel() {
        int modelLevel = -1;
        try {
            // A RuntimeException thrown by the preload or by the delegate lookup reaches the outer
            // handler, which returns the initial -1.
            RemoteOnDeviceImageEdit.SingletonHolder.INSTANCE.preloadModule(AIApplication.getInstance().getAppContext());
            SmartLog.i("ImageEdit_SDK_RemoteOnDeviceImageEdit", "getModelLevel");
            IInterface dynamicDelegate = RemoteImageEditInitializer.getInstance().getDynamicDelegate();
            // With no delegate the level stays at -1; it is only logged and then returned.
            if (dynamicDelegate == null) {
                SmartLog.e("ImageEdit_SDK_RemoteOnDeviceImageEdit", "getModelLevel|delegate is null, return!");
                try {
                    SmartLog.i("ModelLevelUtils", "get model level==" + modelLevel);
                } catch (RuntimeException e) {
                    SmartLog.e("ModelLevelUtils", "getRemoteOnDeviceImageEdit exception:" + e.getMessage());
                    return modelLevel;
                }
            } else {
                try {
                    // A delegate that does not implement IRemoteImageEditDelegate cannot be asked
                    // for its level, so 1 is assumed. A query that throws falls back to the same
                    // value.
                    if (dynamicDelegate instanceof IRemoteImageEditDelegate) {
                        modelLevel = ((IRemoteImageEditDelegate) dynamicDelegate).getModelLevel();
                    } else {
                        modelLevel = 1;
                    }
                } catch (Exception e) {
                    SmartLog.e("ImageEdit_SDK_RemoteOnDeviceImageEdit", "getModelLevel|has exception: " + e);
                    modelLevel = 1;
                }
                SmartLog.i("ModelLevelUtils", "get model level==" + modelLevel);
            }
        } catch (RuntimeException e) {
            SmartLog.e("ModelLevelUtils", "getRemoteOnDeviceImageEdit exception:" + e.getMessage());
            return modelLevel;
        }
        return modelLevel;
    }
}
