/*
 * Request payload carrying a license ID and a feature name, both defaulting to empty strings
 * rather than null.
 */
package com.huawei.hms.videoeditor.license.bean;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class RequestBean {

    public String licenseId = "";

    public String feature = "";

    public String getFeature() {
        return feature;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }
}
