/*
 * Carries the parameters of one model download query. The constructor sets the name, accuracy
 * level, level and status, while the source starts as "humantrack-app" for every instance, and
 * toString renders all five fields for logging.
 */
package com.huawei.hms.videoeditor.ai.humantracking.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.ai.humantracking.remote.StringBuilderUtils;

/**
 * Model Download Query Request Parameters
 */
public class ModelQueryRequest {

    @KeepOriginal
    public String modelName;

    /**
     * Not a constructor parameter, so each request starts with this source; being a public field,
     * callers can still overwrite it after construction.
     */
    @KeepOriginal
    public String modelSource = "humantrack-app";

    @KeepOriginal
    public String modelAccuracyLevel;

    @KeepOriginal
    public int modelLevel;

    @KeepOriginal
    public int status;

    public ModelQueryRequest(String modelName, String modelAccuracyLevel, int modelLevel, int status) {
        this.modelName = modelName;
        this.modelAccuracyLevel = modelAccuracyLevel;
        this.modelLevel = modelLevel;
        this.status = status;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder("ModelQueryRequest{modelName='");
        sb.append(this.modelName).append('\'').append(", modelSource='");
        sb.append(this.modelSource).append('\'').append(", modelAccuracyLevel='");
        sb.append(this.modelAccuracyLevel).append('\'').append(", modelLevel=");
        sb.append(this.modelLevel);
        sb.append(", status=");
        return sb.append(this.status).append('}').toString();
    }
}
