package com.huawei.hms.videoeditor.licence;

import android.content.Context;

import com.huawei.hms.hatool.a_2;
import com.huawei.hms.videoeditor.sdk.engine.LicenseUrlProvider;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the licence-area tests. */
final class LicenceTestSupport {
    private LicenceTestSupport() {
    }

    /** Waits for the start-up thread that runs AppInitTask, if it is still running. */
    static void awaitAppInitTask() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("AppInitTask".equals(thread.getName())) {
                thread.join(10000);
            }
        }
    }

    static void setSetting(Context context, String key, String url) {
        context.getSharedPreferences(LicenseUrlProvider.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, url).commit();
    }

    /** Events the analytics stand-in reported with this event id. */
    static List<a_2.Event> reported(String eventId) {
        List<a_2.Event> events = new ArrayList<>();
        synchronized (a_2.class) {
            for (a_2.Event event : a_2.reported) {
                if (eventId.equals(event.eventId)) {
                    events.add(event);
                }
            }
        }
        return events;
    }
}
