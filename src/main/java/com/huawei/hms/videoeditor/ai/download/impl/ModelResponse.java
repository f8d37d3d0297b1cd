/*
 * Reads an OkHttp response into a status code and a body string while it is being constructed,
 * then frees the response. Afterwards the object holds only those two values, and isSuccessful
 * treats status 200 as the only success.
 */
package com.huawei.hms.videoeditor.ai.download.impl;

import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;

import okhttp3.Response;

public class ModelResponse {
    public String responseBody;

    public int statusCode;

    @KeepOriginal
    public ModelResponse(Response response) throws AIException {
        // A missing body is rejected with error code 2 before anything is read.
        if (response.body() == null) {
            SmartLog.e("AISDK_MODEL_ModelResponse", "Get response failed.");
            throw new AIException("Get response failed.", 2);
        }
        try {
            statusCode = response.code();
            responseBody = response.body().string();
            SmartLog.d("AISDK_MODEL_ModelResponse", "responseBody: " + responseBody);
        } catch (IOException e) {
            SmartLog.e("AISDK_MODEL_ModelResponse", "get responseBody failed" + e.getMessage());
            throw new AIException("get responseBody failed", 2);
        } finally {
            // The response is closed in finally, so its connection is released even when reading
            // the body fails.
            response.close();
        }
    }

    @KeepOriginal
    public boolean isSuccessful() {
        return statusCode == 200;
    }

    @KeepOriginal
    public String getResponseBody() {
        return responseBody;
    }
}
