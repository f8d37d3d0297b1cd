/*
 * Entry point for posting analytics events. Each postEvent stores the application context, creates
 * a random session id on first use, and initializes the executor once with the business URL from
 * LicenseUrlProvider. It then forwards the event's type, id and data to HianalyticsLogExecutor
 * and, unless PetalOmHaManager is closed, logs the data as JSON. The two overloads differ only in
 * where the context comes from. The initialization flag and the session id live on the shared
 * instance and persist across calls.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.videoeditor.sdk.engine.LicenseUrlProvider;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.UUID;

public class HianalyticsLogProvider {

    public static volatile HianalyticsLogProvider instance = new HianalyticsLogProvider();

    public Context appContext;

    public volatile boolean initialized = false;

    public String sessionId = null;

    private boolean initialize(Context context) {
        if (initialized) {
            return true;
        }
        String businessUrl = LicenseUrlProvider.getBusinessUrl(context);
        if (TextUtils.isEmpty(businessUrl)) {
            SmartLog.e("HianalyticsLogProvider", "GrsUtils get business url error");
            return false;
        }
        SmartLog.d("HianalyticsLogProvider", "GrsApi.synGetGrsUrl=" + businessUrl);
        // The flag is set before the executor runs, so once a non-empty URL is obtained, later
        // calls return true at once whatever the executor returned. An empty URL leaves the flag
        // false, so the next event tries again.
        initialized = true;
        if (businessUrl != null && !businessUrl.isEmpty()) {
            ArrayList<String> configUrl = new ArrayList<>();
            configUrl.add(businessUrl);
            return HianalyticsLogExecutor.instance.initialize(context, configUrl);
        }
        SmartLog.e("HianalyticsLogProvider", "grs get url is empty, countryCode="
            + GrsApp.getInstance().getIssueCountryCode(context));
        return false;
    }

    @KeepOriginal
    public static HianalyticsLogProvider getInstance() {
        return instance;
    }

    @KeepOriginal
    public void postEvent(Context context, int type, BaseInfoGatherEvent infoGatherEvent) {
        // context must be non-null, since getApplicationContext is called on it before any check.
        this.appContext = context.getApplicationContext();
        if (sessionId == null) {
            // Created once per instance and reused for every later event, whichever overload posts
            // it.
            sessionId = UUID.randomUUID().toString();
        }
        if (!initialize(context)) {
            SmartLog.e("HianalyticsLogProvider", "HA initializ fail!");
            return;
        }
        HianalyticsLogExecutor.instance.postEvent(
                infoGatherEvent.getType(),
                infoGatherEvent.getEventId(),
                infoGatherEvent.getEventData(context));
        if (!PetalOmHaManager.getInstance().getClosed()) {
            // getEventData is called a second time to build this log line, so the event data is
            // produced twice per posted event.
            SmartLog.d("HianalyticsLogProvider", "type: " + infoGatherEvent.getType()
                    + ", event id:" + infoGatherEvent.getEventId() + ", "
                    + new Gson().toJson(infoGatherEvent.getEventData(context)));
        }
    }

    @KeepOriginal
    public void postEvent(BaseInfoGatherEvent infoGatherEvent) {
        this.appContext = HVEEditorLibraryApplication.getContext().getApplicationContext();
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        if (!initialize(appContext)) {
            SmartLog.e("HianalyticsLogProvider", "HA initializ fail!");
            return;
        }
        HianalyticsLogExecutor.instance.postEvent(
                infoGatherEvent.getType(),
                infoGatherEvent.getEventId(),
                infoGatherEvent.getEventData(appContext));
        if (!PetalOmHaManager.getInstance().getClosed()) {
            SmartLog.d("HianalyticsLogProvider", "type: " + infoGatherEvent.getType()
                    + ", event id:" + infoGatherEvent.getEventId() + ", "
                    + new Gson().toJson(infoGatherEvent.getEventData(appContext)));
        }
    }
}
