/*
 * Base for analytics events. Each subclass supplies an event id, a report type, an app-info bundle
 * and its own fields, and getEventData builds the report map from these. Common app and device
 * fields are gathered first from DeviceInfoUtil and the resolved app info. The subclass's
 * customized entries are added afterwards, so a customized key with the same name as a common key
 * replaces that value but keeps its earlier position in the map.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics.event;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.MemoryStatus;
import com.huawei.hms.videoeditor.sdk.hianalytics.AppInfo;
import com.huawei.hms.videoeditor.sdk.hianalytics.DeviceInfoUtil;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

import java.util.LinkedHashMap;

@KeepOriginal
public abstract class BaseInfoGatherEvent {
    /**
     * The three constant groups reuse the values 0 and 1: download/use, failed/succeeded and
     * operate/maint.
     */
    public static final int EVENT_DOWNLOAD = 0;

    public static final int EVENT_USE = 1;

    public static final int FAILED = 0;

    public static final int SUCCEEDED = 1;

    public static final int TYPE_OPERATE = 0;

    public static final int TYPE_MAINT = 1;

    public String ext;

    /**
     * Obtain the report event id.
     */
    public abstract String getEventId();

    /**
     * specify the report type.
     */
    public abstract int getType();

    public abstract Bundle getAppInfo();

    public abstract LinkedHashMap<String, String> getCustomizedData();

    /**
     * <p>Obtain the extension value.</p>
     *
     * @return The extension value.
     */
    public abstract String getExtension(String key);

    /**
     * Builds fifteen entries in a fixed insertion order. The subclass's bundle is resolved against
     * the context first, and both network fields are read through the application context.
     */
    private LinkedHashMap<String, String> getCommonData(Context context) {
        AppInfo appInfo = DeviceInfoUtil.getAppInfo(context, getAppInfo());
        LinkedHashMap<String, String> baseInfoMap = new LinkedHashMap<>();
        baseInfoMap.put("package", appInfo.getPackageName());
        baseInfoMap.put("appid", appInfo.getAppId());
        baseInfoMap.put("appName", appInfo.getAppName());
        baseInfoMap.put("version", appInfo.getVersion());
        baseInfoMap.put("service", DeviceInfoUtil.getSdkName());
        baseInfoMap.put("operator", DeviceInfoUtil.getNetworkOperator(context.getApplicationContext()));
        baseInfoMap.put("networkType", DeviceInfoUtil.getNetworkType(context.getApplicationContext()));
        baseInfoMap.put("countryCode", appInfo.getCountryCode());
        baseInfoMap.put("deviceType", DeviceInfoUtil.getDeviceType());
        baseInfoMap.put("emuiVersion", DeviceInfoUtil.getEmuiVersion());
        baseInfoMap.put("androidVersion", DeviceInfoUtil.getOsVersion());
        baseInfoMap.put("deviceCategory", DeviceInfoUtil.getDeviceModel());
        baseInfoMap.put("appVersion", DeviceInfoUtil.getAppVersionName(context, appInfo.getPackageName()));
        baseInfoMap.put("isLowMemeryDevice", String.valueOf(MemoryStatus.isLowMemoryDevice()));
        baseInfoMap.put("ext", getExt());
        return baseInfoMap;
    }

    /**
     * Declared final so subclasses cannot change the merge order of common entries first, then
     * customized ones. getCustomizedData must not return null, because putAll would throw.
     */
    public final LinkedHashMap<String, String> getEventData(Context context) {
        LinkedHashMap<String, String> eventDataMap = new LinkedHashMap<>();
        eventDataMap.putAll(getCommonData(context));
        eventDataMap.putAll(getCustomizedData());
        return eventDataMap;
    }

    /**
     * The value placed under the "ext" key; it is null unless setExt was called.
     */
    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
