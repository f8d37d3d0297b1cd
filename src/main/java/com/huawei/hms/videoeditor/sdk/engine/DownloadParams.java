/*
 * A mutable holder that callers fill through setters before a download starts. Fields default to
 * null, 0 and false, and the setters store values as given without checking them.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.content.Context;

/**
 * What one material download needs: where from, which content, how to check and open it.
 */
public class DownloadParams {
    private String downloadUrl;

    /**
     * The Context object is kept as given, for as long as these params live.
     */
    private Context context;

    private String contentName;

    private String contentId;

    private String categoryId;

    private String categoryName;

    private String encryptKey;

    private String checkSum;

    private int type;

    private boolean fromCloud;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFromCloud(boolean fromCloud) {
        this.fromCloud = fromCloud;
    }
}
