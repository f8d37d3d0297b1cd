/*
 * Holds the license fields of a response: ID, feature, expiry date, signature and license content.
 */
package com.huawei.hms.videoeditor.license.bean;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

/**
 * The internal class of the response bean of license
 *
 */
@KeepOriginal
public class ResponseData {
    public String licenseId = "";

    public String feature = "";

    public String expiryDate = "";
    public String sign = "";
    /**
     * Unlike the other fields this one has no default, so getLicenseContent returns null until it
     * is assigned.
     */
    public String licenseContent;
    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFeature() {
        return feature;
    }

    public String getLicenseContent() {
        return licenseContent;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getSign() {
        return sign;
    }
    @Override
    public String toString() {
        // Leaves sign and licenseContent out of the text.
        return "licenseId: " + licenseId + " feature: " + feature
                + " beginDate: " + " expiryDate: " + expiryDate;
    }
}
