/*
 * Holds one model entry from a model-URL query response: name, published version, download URL,
 * SHA-256 of the file, source, accuracy level and size, all kept as strings. Gson fills these
 * fields by name when ConfigManager parses a response body, and ConfigManager reads only the first
 * entry of the list. From it ConfigManager takes the version, the name and the hash to write
 * config items and to decide whether a model must be fetched again.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class ModelUrl {

    /**
     * 模型名称
     */
    public String modelName;

    /**
     * 模型发布的版本
     */
    public String modelVersion;

    /**
     * 模型下载的地址
     */
    public String downloadUrl;

    /**
     * 文件的sha256值
     */
    public String contentSha256;

    /**
     * 模型来源
     */
    public String modelSource;

    /**
     * 模型的精度等级
     */
    public String modelAccuracyLevel;

    /**
     * 模型文件的大小
     */
    public String modelSize;

    /**
     * Only name and version are set here; the other five fields stay null until a setter or Gson
     * assigns them, so toString can print "null" for them.
     */
    public ModelUrl(String modelName, String modelVersion) {
        this.modelName = modelName;
        this.modelVersion = modelVersion;

    }

    /**
     * ConfigManager.getOriginHash returns this value as the hash of the model file the server
     * publishes.
     */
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

    public String getModelSize() {
        return modelSize;
    }

    public String getModelSource() {
        return modelSource;
    }

    /**
     * ConfigManager stores this string under "<model>-model-version". isModelVersionNeedUpdated
     * compares it with the stored value as text, and isModelFileNeedUpdate parses the stored value
     * as an integer.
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

    /**
     * Lists all seven fields, so unset ones appear as 'null'.
     */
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
