package com.huawei.hms.hatool;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stands in for the maker's analytics SDK (not to be had). It sends nothing anywhere: events
 * handed to d() wait until e() reports them, and a reported event is kept in {@link #reported}
 * (and logged) with the collector URL and app id given to c().
 */
public final class a_2 {
    /** One event as the SDK was asked to report it. */
    public static final class Event {
        public final int type;
        public final String eventId;
        public final LinkedHashMap<String, String> data;
        public final String collectUrl;
        public final String appId;

        Event(int type, String eventId, LinkedHashMap<String, String> data, String collectUrl, String appId) {
            this.type = type;
            this.eventId = eventId;
            this.data = data;
            this.collectUrl = collectUrl;
            this.appId = appId;
        }
    }

    /** Every event reported so far, oldest first. */
    public static final List<Event> reported = new ArrayList<>();

    private static final List<Event> pending = new ArrayList<>();

    private static String collectUrl;

    private static String appId;

    /** Initialises the SDK with its collector URL and the app id. */
    public static synchronized void c(Context context, boolean debug, boolean oaid, boolean upload,
            String url, String id) {
        collectUrl = url;
        appId = id;
    }

    /** Queues one event. */
    public static synchronized void d(int type, String eventId, LinkedHashMap<String, String> data) {
        pending.add(new Event(type, eventId, new LinkedHashMap<>(data), collectUrl, appId));
    }

    /** Reports the queued events. */
    public static synchronized void e() {
        for (Event event : pending) {
            Log.i("HaStandIn", "report to " + event.collectUrl + ": type " + event.type + ", id "
                    + event.eventId + ", " + event.data);
            reported.add(event);
        }
        pending.clear();
    }
}
