package com.huawei.hms.videoeditor.ai.humantracking.download.strategy;

import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.videoeditor.ai.humantracking.download.data.ModelQueryRequest;
import com.huawei.hms.videoeditor.ai.humantracking.download.utils.ModelLevelUtils;
import com.huawei.hms.videoeditor.ai.humantracking.download.utils.PhoneTypeDetector;

/** Asks for the model that fits this device's precision and the engine's model level. */
public class DownloadManager extends ModelDownloadStrategy {
    @Override
    public Object getQueryRequest(AIRemoteModel aiRemoteModel) {
        return new ModelQueryRequest(aiRemoteModel.getModelName(), PhoneTypeDetector.getPhoneType(),
                ModelLevelUtils.getModelLevel(), 0);
    }
}
