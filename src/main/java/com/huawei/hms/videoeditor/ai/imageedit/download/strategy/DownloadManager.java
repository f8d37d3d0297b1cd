package com.huawei.hms.videoeditor.ai.imageedit.download.strategy;

import com.huawei.hms.videoeditor.ai.imageedit.download.utils.ModelLevelUtils;
import com.huawei.hms.videoeditor.ai.imageedit.download.utils.PhoneTypeUtils;

/** Image edit's model query: the human-tracking one with image edit's phone type and model level. */
public class DownloadManager extends com.huawei.hms.videoeditor.ai.humantracking.download.strategy.DownloadManager {
    @Override
    protected String getPhoneType() {
        return PhoneTypeUtils.getPhoneType();
    }

    @Override
    protected int getModelLevel() {
        return ModelLevelUtils.getModelLevel();
    }
}
