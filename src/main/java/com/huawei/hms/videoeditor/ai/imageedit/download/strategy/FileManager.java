package com.huawei.hms.videoeditor.ai.imageedit.download.strategy;

import com.huawei.hms.videoeditor.ai.imageedit.download.utils.PhoneTypeUtils;

/** Image edit's file policy: the human-tracking one with image edit's phone type. */
public class FileManager extends com.huawei.hms.videoeditor.ai.humantracking.download.strategy.FileManager {
    @Override
    protected String getPhoneType() {
        return PhoneTypeUtils.getPhoneType();
    }
}
