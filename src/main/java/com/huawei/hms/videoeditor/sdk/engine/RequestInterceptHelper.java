package com.huawei.hms.videoeditor.sdk.engine;

import android.util.Log;

public class RequestInterceptHelper {

    public static final RequestInterceptHelper INSTANCE = new RequestInterceptHelper();

    public static RequestInterceptHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Determine if interception is required
     *
     * @param response
     *          Object that needs to be verified
     * @return Whether interception is required
     */
    public boolean isIntercept(HttpResponse response) {
        if (null == response) {
            Log.w("RequestInterceptHelper", "isIntercept, invalid response, it is null");
            return false;
        }
        Log.i("RequestInterceptHelper", "isIntercept, no interceptor, continue response");
        return false;
    }

    /**
     * Judge whether interception is required according to the error code
     *
     * @param errorCode
     *          Error code
     * @return Whether interception is required
     */
    public boolean isIntercept(int errorCode) {
        Log.i("RequestInterceptHelper", "isIntercept, no interceptor, continue response");
        return false;
    }


    /**
     * Intercept corresponding logic
     *
     * @param response
     *          Corresponding response object
     */
    public void doIntercept(HttpResponse response) {
        if (null == response) {
            Log.w("RequestInterceptHelper", "doIntercept, invalid requestProcessor, it is null");
            return;
        }
        Log.w("RequestInterceptHelper", "doIntercept, no interceptor, check the request intercept set");
    }
}
