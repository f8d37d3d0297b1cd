package com.huawei.hms.videoeditor.ai.download.strategy;

import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;

/** Builds the request that asks the model server for a model's download address. */
public abstract class ModelDownloadStrategy {
    public abstract Object getQueryRequest(AIRemoteModel aiRemoteModel);
}
