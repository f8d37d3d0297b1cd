/*
 * Holds the app's identity and the licence server URLs. Factory fills a single instance field by
 * field, and create() hands back that same instance, so setter calls made on the Factory after
 * create() still change the returned setting.
 */
package com.huawei.hms.videoeditor.license;

import java.util.ArrayList;
import java.util.List;

/**
 * What the licence client sends about the app, and where: built with {@link Factory}.
 */
public class LicenseAgcSetting {
    public String apiKey;
    public String applicationId;
    public String packageName;
    public String certFingerprint;
    public String sdkVersion;
    public String region;
    /**
     * Starts as an empty list rather than null. LicenseManager.init rejects a null or empty list,
     * so calling setServiceUrls(null) or leaving this list empty makes init return 2002.
     */
    public List<String> serviceUrls = new ArrayList<>();

    public static class Factory {
        private final LicenseAgcSetting setting = new LicenseAgcSetting();

        public Factory setApiKey(String apiKey) {
            setting.apiKey = apiKey;
            return this;
        }

        public Factory setApplicationId(String applicationId) {
            setting.applicationId = applicationId;
            return this;
        }

        public Factory setPackageName(String packageName) {
            setting.packageName = packageName;
            return this;
        }

        public Factory setCertFingerprint(String certFingerprint) {
            setting.certFingerprint = certFingerprint;
            return this;
        }

        public Factory setSdkVersion(String sdkVersion) {
            setting.sdkVersion = sdkVersion;
            return this;
        }

        public Factory setRegion(String region) {
            setting.region = region;
            return this;
        }

        public Factory setServiceUrls(List<String> serviceUrls) {
            setting.serviceUrls = serviceUrls;
            return this;
        }

        /**
         * No checks and no copy are made, so any field that was never set stays null.
         */
        public LicenseAgcSetting create() {
            return setting;
        }
    }
}
