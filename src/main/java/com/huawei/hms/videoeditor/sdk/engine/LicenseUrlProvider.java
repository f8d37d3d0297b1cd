package com.huawei.hms.videoeditor.sdk.engine;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The service URLs the library talks to. They are settings of the app, kept in the preferences
 * file "service_urls" (keys "license_url" and "analytics_url"), pointed at a server on this
 * machine; unset, each is "".
 */
public class LicenseUrlProvider {
    public static final String PREFS_NAME = "service_urls";

    /**
     * URL of the licence server.
     */
    public static String getLicenseUrl(Context context) {
        return settings(context).getString("license_url", "");
    }

    /**
     * URL of the analytics collector.
     */
    public static String getBusinessUrl(Context context) {
        return settings(context).getString("analytics_url", "");
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
