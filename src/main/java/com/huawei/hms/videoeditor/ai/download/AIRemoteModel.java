package com.huawei.hms.videoeditor.ai.download;

import com.huawei.hms.videoeditor.ai.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelFileManagerStrategy;

/** A model that is downloaded from the model server, with how to query, record and store it. */
public abstract class AIRemoteModel {
    public abstract String getModelName();

    public abstract ModelDownloadStrategy getDownloadStrategy();

    public abstract ModelConfigManagerStrategy getConfigStrategy();

    public abstract ModelFileManagerStrategy getFileStrategy();
}
