/*
 * Carries the parameters of one model query: model name, accuracy level, model level and status,
 * with the source defaulting to "videoeditorkit"; toString prints all five fields.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

/**
 * 查询请求
 */
public class ModelQueryRequest {

    @KeepOriginal
    public String modelName;

    /**
     * The constructor does not set this field, so each request keeps "videoeditorkit" unless a
     * caller assigns the public field directly.
     */
    @KeepOriginal
    public String modelSource = "videoeditorkit";

    /**
     * 模型精度
     */
    @KeepOriginal
    public String modelAccuracyLevel;

    /**
     * 模型级别
     */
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
        return "ModelQueryRequest{" +
                "modelName='" + modelName + '\'' +
                ", modelSource='" + modelSource + '\'' +
                ", modelAccuracyLevel='" + modelAccuracyLevel + '\'' +
                ", modelLevel=" + modelLevel +
                ", status=" + status +
                '}';
    }
}
