package com.huawei.hms.videoeditor.sdk.hianalytics;

public class AppInfo {
    public String packageName;

    public String appId;

    public String serviceName;

    public String appName;

    public String countryCode;

    /**
     * Leaves every field null; getAppId then returns null.
     */
    public AppInfo() {
    }

    /**
     * isOpenHa is accepted but not stored.
     */
    public AppInfo(String packageName, String appId, String serviceName, String appName, boolean isOpenHa , String countryCode) {
        this.packageName = packageName;
        this.appId = appId;
        this.serviceName = serviceName;
        this.appName = appName;
        this.countryCode = countryCode;
    }

    /**
     * get app id
     *
     * @return app id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * The version of this library (the one the licence check sends), reported beside the service
     * name.
     *
     * @return version
     */
    public String getVersion() {
        return "1.6.0.300";
    }

    /**
     * get app name
     *
     * @return String
     */
    public String getAppName() {
        return appName;
    }

    /**
     * get country code
     *
     * @return country code
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * get package name
     *
     * @return package name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * get service name
     *
     * @return String
     */
    public String getServiceName() {
        return serviceName;
    }
}
