/*
 * Describes one downloadable model by its name, version, source, accuracy level, download URL,
 * SHA-256 of the content, and size. All of these are strings, exposed both as public fields and
 * through getters and setters. Only name and version are set at construction; the rest stay null
 * until a setter or direct assignment fills them.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class ModelUrl {

    public String modelName;

    public String modelSource;

    public String modelAccuracyLevel;

    /**
     * Stores the expected content hash as text. Nothing in this class computes or compares it.
     */
    public String contentSha256;

    public String downloadUrl;

    public String modelVersion;

    /**
     * The size is held as a String, not a number, so callers must parse it before doing
     * arithmetic.
     */
    public String modelSize;

    /**
     * The other five fields start as null. Null arguments are stored as given.
     */
    public ModelUrl(String modelName, String modelVersion) {
        this.modelName = modelName;
        this.modelVersion = modelVersion;
    }

    /**
     * The accessors do no checks and no conversion, and they read and write the same public fields
     * that callers can also reach directly.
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
        // Fields print in a different order than they are declared, and a null value appears
        // inside the quotes, as in downloadUrl='null'.
        return "ModelUrl{"
                + "modelName='"
                + modelName
                + '\''
                + ", modelAccuracyLevel='"
                + modelAccuracyLevel
                + '\''
                + ", modelVersion='"
                + modelVersion
                + '\''
                + ", downloadUrl='"
                + downloadUrl
                + '\''
                + ", contentSha256='"
                + contentSha256
                + '\''
                + ", modelSource='"
                + modelSource
                + '\''
                + ", modelSize='"
                + modelSize
                + '\''
                + '}';
    }

}
