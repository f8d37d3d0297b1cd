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
        return new ModelQueryRequest(aiRemoteModel.getModelName(), getPhoneType(), getModelLevel(), 0);
    }

    /** The precision and model level asked for; image edit's DownloadManager gives its own. */
    protected String getPhoneType() {
        return PhoneTypeDetector.getPhoneType();
    }

    protected int getModelLevel() {
        return ModelLevelUtils.getModelLevel();
    }
}
