/*
 * Supplies a model's recorded entries and its update rules. ModelDownloader uses it to decide
 * whether to download, which hash to check the zip against, and which entries to write or remove.
 */
package com.huawei.hms.videoeditor.ai.download.strategy;

import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.impl.ModelResponse;

import java.util.List;
import java.util.Map;

/** What is recorded about a downloaded model, and when it must be downloaded again. */
public abstract class ModelConfigManagerStrategy {
    /**
     * Returns the entries written after a verified download; hash is the one just computed from
     * the downloaded zip.
     */
    public abstract Map<String, String> getAddConfigItem(AIRemoteModel aiRemoteModel, String hash,
            ModelResponse modelResponse);

    public abstract List<String> getDeleteConfigItem(AIRemoteModel aiRemoteModel);

    public abstract String getOriginHash(AIRemoteModel aiRemoteModel, ModelResponse modelResponse);

    /**
     * map holds the model's saved entries, with every value already turned into a string.
     */
    public abstract boolean isModelFileNeedUpdate(AIRemoteModel aiRemoteModel, Map<String, String> map);

    public abstract boolean isModelVersionNeedUpdated(AIRemoteModel aiRemoteModel, ModelResponse modelResponse,
            Map<String, String> map);

    public abstract String getConfigFileName(AIRemoteModel aiRemoteModel);
}
