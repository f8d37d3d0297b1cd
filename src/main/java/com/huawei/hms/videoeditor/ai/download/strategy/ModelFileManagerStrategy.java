/*
 * Decides the names and layout of a model's files under the app's files directory, and whether a
 * download must be unpacked.
 */
package com.huawei.hms.videoeditor.ai.download.strategy;

import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;

import java.util.Map;

/** Where a model's files are kept. */
public abstract class ModelFileManagerStrategy {
    /**
     * This overload names the file from saved entries to find an existing copy; the URL overload
     * names a new download.
     */
    public abstract String getModelFilePath(AIRemoteModel aiRemoteModel, Map<String, String> map);

    public abstract String getModelFolderPath(AIRemoteModel aiRemoteModel);

    public abstract String getModelFilePath(AIRemoteModel aiRemoteModel, String url);

    public abstract boolean isNeedUnCompress();
}
