/*
 * Sets up the reporting library and forwards events to it through one eagerly created shared
 * instance. initialize takes the first service URL and the app id that DeviceInfoUtil.getAppInfo
 * reads from a bundle, and passes them to a_2.c with the boolean arguments set to false. postEvent
 * drops events while PetalOmHaManager reports closed; exceptions thrown while forwarding are
 * logged and swallowed.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

import android.content.Context;

import com.huawei.hms.hatool.a_2;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.LinkedHashMap;
import java.util.List;

public class HianalyticsLogExecutor {
    public static volatile HianalyticsLogExecutor instance = new HianalyticsLogExecutor();

    public boolean initialize(Context context, List<String> haServiceUrls) {
        if (context == null || haServiceUrls == null || haServiceUrls.isEmpty()) {
            SmartLog.e("HaLogExecutor", "HianalyticsLogExecutor executeInitialize failed, context or haServiceUrls is empty.");
            return false;
        } else {
            // Only the first URL is used; a null or empty list returns earlier, so get(0) stays in
            // range.
            String serviceUrlsString = haServiceUrls.get(0);
            AppInfo appInfo = DeviceInfoUtil.getAppInfo(context, com.huawei.hms.mlsdk.common.b.a().d());
            String appId = appInfo.getAppId();
            boolean reportSwitch = false;
            a_2.c(context, reportSwitch, false, false, serviceUrlsString, appId);
            SmartLog.d("HaLogExecutor", "HianalyticsLogExecutor executeInitialize init success");
            return true;
        }
    }

    public void postEvent(int type, String eventId, LinkedHashMap<String, String> mapValue) {
        SmartLog.d("HaLogExecutor", "type " + type + "eventId " + eventId + " mapValue:" + mapValue);
        try {
            if (PetalOmHaManager.getInstance().getClosed()) {
                SmartLog.w("HaLogExecutor", "om ha is closed.");
                return;
            }
            a_2.d(type,eventId,mapValue);
            a_2.e();
        } catch (Exception e) {
            SmartLog.e("HaLogExecutor", "postEvent error:" + e.getMessage());
        }

    }
}
