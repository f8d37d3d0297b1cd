/*
 * Reports the human-tracking engine's model level, first preloading the engine module with the
 * application context and then asking it.
 */
package com.huawei.hms.videoeditor.ai.humantracking.download.utils;

import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.humantracking.remote.RemoteOnDeviceHumanTracking;

/** The model level the human-tracking engine supports. */
public class ModelLevelUtils {
    public static int getModelLevel() {
        RemoteOnDeviceHumanTracking.getInstance().preloadModule(AIApplication.getInstance().getAppContext());
        return RemoteOnDeviceHumanTracking.getInstance().getModelLevel();
    }
}
