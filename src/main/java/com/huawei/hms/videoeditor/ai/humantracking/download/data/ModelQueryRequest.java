package com.huawei.hms.videoeditor.ai.humantracking.download.data;

import com.android.tools.r8.a_2;
import com.huawei.hms.videoeditor.ai.common.utils.KeepOriginal;
import com.huawei.hms.videoeditor.ai.humantracking.remote.StringBuilderUtils;

/**
 * Model Download Query Request Parameters
 */
public class ModelQueryRequest {

    @KeepOriginal
    public String modelName;

    /**
     * Not a constructor parameter: every request starts with this source value unless the field is
     * reassigned.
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
        a_2.W0(sb, this.modelName, '\'', ", modelSource='");
        a_2.W0(sb, this.modelSource, '\'', ", modelAccuracyLevel='");
        a_2.W0(sb, this.modelAccuracyLevel, '\'', ", modelLevel=");
        sb.append(this.modelLevel);
        sb.append(", status=");
        return a_2.R(sb, this.status, '}');
    }
}
