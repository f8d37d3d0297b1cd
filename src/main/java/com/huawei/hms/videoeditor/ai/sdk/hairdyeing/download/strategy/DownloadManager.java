/*
 * Builds the query that the model downloader sends for a remote model. It carries the model's
 * lower-cased name, the device's phone type, the hair-dye engine's model level and a final
 * argument fixed at 0.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.strategy;

import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.data.ModelQueryRequest;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.utils.ModelLevelUtils;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.utils.PhoneTypeUtils;

/** Asks for the model that fits this device's precision and the engine's model level. */
public class DownloadManager extends ModelDownloadStrategy {
    @Override
    public Object getQueryRequest(AIRemoteModel aiRemoteModel) {
        return new ModelQueryRequest(aiRemoteModel.getModelName(), PhoneTypeUtils.getPhoneType(),
                ModelLevelUtils.getModelLevel(), 0);
    }
}
