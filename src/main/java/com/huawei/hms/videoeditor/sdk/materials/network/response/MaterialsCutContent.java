/*
 * Record of one material, filled by Gson from an element of the details answer's list; the JSON
 * keys must match these field names. Fields the JSON lacks keep Java defaults: null for the
 * strings and 0 for type.
 */
package com.huawei.hms.videoeditor.sdk.materials.network.response;

/** One material as the app lists it. */
public class MaterialsCutContent {
    private String contentId;

    private String contentName;

    private String categoryId;

    private String categoryName;

    private int type;

    private String downloadUrl;

    private String checkSum;

    private String encryptKey;

    private String updateTime;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * categoryId and categoryName have getters but no setters, so only the parsed JSON gives them
     * values.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
