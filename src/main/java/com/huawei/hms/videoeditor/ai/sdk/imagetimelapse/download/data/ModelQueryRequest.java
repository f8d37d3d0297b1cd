/*
 * Carries the parameters of a model lookup: the caller's model name, accuracy level, numeric level
 * and status, plus a source tag that every instance starts with. toString prints all five fields
 * for logging.
 */
package com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

public class ModelQueryRequest {

    @KeepOriginal
    public String modelName;
    @KeepOriginal
    public String modelSource = "imagetimelapse-kit";
    @KeepOriginal
    public String modelAccuracyLevel;
    @KeepOriginal
    public int modelLevel;
    @KeepOriginal
    public int status;

    public ModelQueryRequest(String modelName,String modelAccuracyLevel,int modelLevel,int status) {
        this.modelName=modelName;
        this.modelAccuracyLevel=modelAccuracyLevel;
        this.modelLevel=modelLevel;
        this.status=status;
    }

    @Override
    public String toString() {
        return "ModelQueryRequest{" +
                "modelName='" + modelName + '\'' +
                ", modelSource='" + modelSource + '\'' +
                ", modelAccuracyLevel='" + modelAccuracyLevel + '\'' +
                ", modelLevel=" + modelLevel +
                ", status=" + status +
                '}';
    }
}
