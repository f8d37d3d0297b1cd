package com.huawei.hms.videoeditor.ai.imageedit.download.strategy;

import com.huawei.hms.videoeditor.ai.imageedit.download.utils.ModelLevelUtils;

/** Image edit's config policy: the human-tracking one with image edit's model level. */
public class ConfigManager extends com.huawei.hms.videoeditor.ai.humantracking.download.strategy.ConfigManager {
    @Override
    protected int getModelLevel() {
        return ModelLevelUtils.getModelLevel();
    }
}
