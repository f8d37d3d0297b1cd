/*
 * Response wrapper holding a return code, a message and a data object; the strings default to
 * empty, while data stays null until it is set.
 */
package com.huawei.hms.videoeditor.license.bean;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class ResponseBean {
    public ResponseData data;
    public String retCode = "";
    public String retMsg = "";
    public ResponseData getResponseData() {
        return data;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
