package com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.utils;

import com.huawei.hms.videoeditor.ai.imagetimelapse.ImageTimeLapseImpl;

/** The model level the image time-lapse engine supports. */
public class ModelLevelUtils {
    public static int getModelLevel() {
        return ImageTimeLapseImpl.getInstance().getModelLevel();
    }
}
