/*
 * Holds the parameters of a model query, with a default source that the constructor does not set,
 * and renders all five fields as text.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

public class ModelQueryRequest {
    @KeepOriginal
    public String modelName;

    @KeepOriginal
    public String modelSource = "interactiveseg-kit";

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
        // Example: new ModelQueryRequest("a", "b", 1, 0) gives ModelQueryRequest{modelName='a',
        // modelSource='interactiveseg-kit', modelAccuracyLevel='b', modelLevel=1, status=0}.
        return new StringBuilder("ModelQueryRequest{")
            .append("modelName='").append(modelName).append('\'')
            .append(", modelSource='").append(modelSource).append('\'')
            .append(", modelAccuracyLevel='").append(modelAccuracyLevel).append('\'')
            .append(", modelLevel=").append(modelLevel)
            .append(", status=").append(status)
            .append('}')
            .toString();
    }
}
