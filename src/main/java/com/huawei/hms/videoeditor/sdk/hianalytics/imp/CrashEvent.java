/*
 * Wraps a CrashInfo as an analytics event of type TYPE_MAINT under a given event id. post() builds
 * one and passes it to HianalyticsLogProvider. Its custom data carries the crash message and the
 * stack trace.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics.imp;

import android.os.Bundle;

import com.huawei.hms.videoeditor.sdk.hianalytics.CrashInfo;
import com.huawei.hms.videoeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.videoeditor.sdk.hianalytics.event.BaseInfoGatherEvent;

import java.util.LinkedHashMap;

/**
 * A crash report as an analytics event: the common fields plus the crash message and stack.
 */
public class CrashEvent extends BaseInfoGatherEvent {
    public final String eventId;

    public final CrashInfo crashInfo;

    public CrashEvent(String eventId, CrashInfo crashInfo) {
        this.eventId = eventId;
        this.crashInfo = crashInfo;
    }

    /**
     * Posts the crash through HianalyticsLogProvider under the given event id.
     */
    public static void post(String eventId, CrashInfo crashInfo) {
        HianalyticsLogProvider.getInstance().postEvent(new CrashEvent(eventId, crashInfo));
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public int getType() {
        return TYPE_MAINT;
    }

    @Override
    public Bundle getAppInfo() {
        return com.huawei.hms.mlsdk.common.b.a().d();
    }

    @Override
    public LinkedHashMap<String, String> getCustomizedData() {
        // LinkedHashMap keeps insertion order, so crashInfo always comes before stackTraceInfo in
        // the custom data.
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put("crashInfo", crashInfo.crashInfo);
        data.put("stackTraceInfo", crashInfo.stackTraceInfo);
        return data;
    }

    @Override
    public String getExtension(String key) {
        // This event has no extension values; every key returns null.
        return null;
    }
}
