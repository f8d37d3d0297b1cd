/*
 * Describes one downloadable model: name, accuracy level, version, download location, content
 * hash, source and size, all kept as strings. The constructor fills only name and version, and the
 * other five fields stay null until their setters run. Every field is also public, so the getters
 * and setters are not the only way to reach them. toString lists all seven fields in declaration
 * order.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class ModelUrl {
    public String modelName;

    public String modelAccuracyLevel;

    public String modelVersion;

    public String downloadUrl;

    public String contentSha256;

    public String modelSource;

    /**
     * The size is a string, so any arithmetic on it needs the caller to parse it first.
     */
    public String modelSize;

    /**
     * A new instance reports null for the download URL, hash, accuracy level, source and size.
     */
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

    public String getModelSize() {
        return modelSize;
    }

    public String getModelSource() {
        return modelSource;
    }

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
        // Unset fields print as the text null; for example, new ModelUrl("m", "1") shows
        // downloadUrl='null'.
        return new StringBuilder("ModelUrl{")
            .append("modelName='").append(modelName).append('\'')
            .append(", modelAccuracyLevel='").append(modelAccuracyLevel).append('\'')
            .append(", modelVersion='").append(modelVersion).append('\'')
            .append(", downloadUrl='").append(downloadUrl).append('\'')
            .append(", contentSha256='").append(contentSha256).append('\'')
            .append(", modelSource='").append(modelSource).append('\'')
            .append(", modelSize='").append(modelSize).append('\'')
            .append('}')
            .toString();
    }
}
