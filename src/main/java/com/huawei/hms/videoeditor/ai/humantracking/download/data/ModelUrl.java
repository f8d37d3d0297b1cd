/*
 * Holds one model entry from a download-URL query answer. The constructor fills only name and
 * version, and the other fields stay null until set through the setters or the public fields.
 * ConfigManager reads the first entry of a response for its version, name and contentSha256, so
 * those three values end up in the saved configuration.
 */
package com.huawei.hms.videoeditor.ai.humantracking.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.ai.humantracking.remote.StringBuilderUtils;

/**
 * The annotation sits on the class here and covers every field, whereas ModelQueryRequest
 * annotates each field separately.
 */
@KeepOriginal
public class ModelUrl {

    public String modelName;

    public String modelAccuracyLevel;

    /**
     * ConfigManager stores this as the saved model version and later reads the saved text back
     * with Integer.parseInt, so a value that is not a plain integer such as "3" makes that parse
     * throw NumberFormatException.
     */
    public String modelVersion;

    public String downloadUrl;

    /**
     * Returned by ConfigManager.getOriginHash as the origin hash of the model file.
     */
    public String contentSha256;

    public String modelSource;

    public String modelSize;

    public ModelUrl(String modelName, String modelVersion) {
        this.modelName = modelName;
        this.modelVersion = modelVersion;
    }

    public String getContentSha256() {
        return this.contentSha256;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getModelAccuracyLevel() {
        return this.modelAccuracyLevel;
    }

    public String getModelName() {
        return this.modelName;
    }

    public String getModelSize() {
        return this.modelSize;
    }

    public String getModelSource() {
        return this.modelSource;
    }

    public String getModelVersion() {
        return this.modelVersion;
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
     * StringBuilder writes an unset field as the text null, so fields the constructor leaves unset
     * show up that way.
     */
    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder("ModelUrl{modelName='");
        sb.append(this.modelName).append('\'').append(", modelAccuracyLevel='");
        sb.append(this.modelAccuracyLevel).append('\'').append(", modelVersion='");
        sb.append(this.modelVersion).append('\'').append(", downloadUrl='");
        sb.append(this.downloadUrl).append('\'').append(", contentSha256='");
        sb.append(this.contentSha256).append('\'').append(", modelSource='");
        sb.append(this.modelSource).append('\'').append(", modelSize='");
        return sb.append(this.modelSize).append('\'').append('}').toString();
    }
}
