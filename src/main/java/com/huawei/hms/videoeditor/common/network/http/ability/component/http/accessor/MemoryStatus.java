/*
 * Asks Android's ActivityManager, reached through ContextProvider's context, whether the device
 * counts as low-RAM. A missing service counts as not low.
 */
package com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor;

import android.app.ActivityManager;
import android.content.Context;

import com.huawei.hms.videoeditor.sdk.support.ContextProvider;

public class MemoryStatus {
    /**
     * Whether the system counts this device as low on memory.
     */
    public static boolean isLowMemoryDevice() {
        ActivityManager activityManager =
                (ActivityManager) ContextProvider.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && activityManager.isLowRamDevice();
    }
}
