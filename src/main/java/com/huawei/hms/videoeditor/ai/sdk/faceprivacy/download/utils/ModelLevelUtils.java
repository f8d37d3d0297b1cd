package com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.utils;

/**
 * The model level for face privacy. No face-privacy engine reports one, so it is 1, the level image edit's
 * ModelLevelUtils gives for an engine that tells none.
 */
public class ModelLevelUtils {
    public static int getModelLevel() {
        return 1;
    }
}
