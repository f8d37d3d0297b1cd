package com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.utils;

import com.huawei.hms.videoeditor.ai.hairdyeing.HairDyeImpl;

/** The model level the hair-dye engine supports. */
public class ModelLevelUtils {
    public static int getModelLevel() {
        return HairDyeImpl.getInstance().getModelLevel();
    }
}
