/*
 * Describes one remote model entry: its name, accuracy level (f16 or f32), version, download URL,
 * content SHA-256, source and size, all held as strings. The two-argument constructor fills only
 * name and version; the other fields stay null until a setter, a direct field assignment or
 * deserialization fills them. ConfigManager parses a query response with Gson, takes the first
 * entry of its data list, and reads the version, name and content hash from it.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

/**
 * 模型Url
 */
@KeepOriginal
public class ModelUrl {

    /**
     * 模型名
     */
    public String modelName;

    /**
     * 精度档位：f16/f32
     */
    public String modelAccuracyLevel;

    /**
     * 模型版本
     */
    public String modelVersion;

    /**
     * 下载链接
     */
    public String downloadUrl;

    /**
     * 模型的sha256
     */
    public String contentSha256;

    /**
     * 模型分类：videoeditorkit
     */
    public String modelSource;

    /**
     * 模型大小
     */
    public String modelSize;

    public ModelUrl(String modelName, String modelVersion) {
        this.modelName = modelName;
        this.modelVersion = modelVersion;
    }

    public String getContentSha256() {
        return contentSha256;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getModelAccuracyLevel() {
        return modelAccuracyLevel;
    }

    public String getModelName() {
        return modelName;
    }

    /**
     * Size is kept as text rather than a number, and nothing shown here parses it.
     */
    public String getModelSize() {
        return modelSize;
    }

    public String getModelSource() {
        return modelSource;
    }

    /**
     * ConfigManager compares this value with String.equals against the stored version, and the
     * stored copy is parsed with Integer.parseInt for the level check, so that check needs a
     * decimal integer such as "3".
     */
    public String getModelVersion() {
        return modelVersion;
    }

    public void setContentSha256(String contentSha256) {
        this.contentSha256 = contentSha256;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setModelAccuracyLevel(String modelAccuracyLevel) {
        this.modelAccuracyLevel = modelAccuracyLevel;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelSize(String modelSize) {
        this.modelSize = modelSize;
    }

    public void setModelSource(String modelSource) {
        this.modelSource = modelSource;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    @Override
    public String toString() {
        return "ModelUrl{" +
                "modelName='" + modelName + '\'' +
                ", modelAccuracyLevel='" + modelAccuracyLevel + '\'' +
                ", modelVersion='" + modelVersion + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", contentSha256='" + contentSha256 + '\'' +
                ", modelSource='" + modelSource + '\'' +
                ", modelSize='" + modelSize + '\'' +
                '}';
    }
}
