/*
 * Request body naming one model to query for download: the constructor sets its name, accuracy
 * level, version level and status, and the source tag keeps its fixed default of "hairdye-app".
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

public class ModelQueryRequest {

    /**
     * 模型名称
     */
    @KeepOriginal
    public String modelName;

    /**
     * 模型下载请求发起方来源
     */
    @KeepOriginal
    public String modelSource = "hairdye-app";

    /**
     * 模型精度(f16/f32)
     */
    @KeepOriginal
    public String modelAccuracyLevel;

    /**
     * 模型版本
     */
    @KeepOriginal
    public int modelLevel;

    @KeepOriginal
    public int status;

    /**
     * modelSource is not a parameter, so every request built here carries "hairdye-app" unless the
     * public field is reassigned afterwards.
     */
    public ModelQueryRequest(String name, String modelAccuracyLevel, int modelLevel, int status) {
        this.modelName = name;
        this.modelAccuracyLevel = modelAccuracyLevel;
        this.modelLevel = modelLevel;
        this.status = status;
    }

    /**
     * Prints all five fields, including the fixed source, for logging.
     */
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
