/*
 * Gson fills this from the JSON body of a download-URL answer, matching keys to field names.
 * DownLoadUrlReq names this class as the answer type, and the parsed object reaches the callback's
 * onSuccess on OkHttp's thread.
 */
package com.huawei.hms.videoeditor.sdk.materials.network.response;

/** The server's answer to a download-URL request. */
public class MaterialsResponse {
    private String downloadUrl;

    private String checkSum;

    private String encryptKey;

    private String updateTime;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
