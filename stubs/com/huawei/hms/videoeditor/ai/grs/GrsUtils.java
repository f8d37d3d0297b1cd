package com.huawei.hms.videoeditor.ai.grs;

import android.content.Context;

/**
 * Stands in for the maker's route service (GRS, not served), which tells where the model server is. Here
 * the address is a setting, {@link #modelServerUrl}: a server on this machine.
 */
public final class GrsUtils {
    /** Base address of the model server; the model query and the downloads go there. */
    public static volatile String modelServerUrl = "http://127.0.0.1:8080";

    private GrsUtils() {
    }

    public static void initGrsClient(Context context) {
    }

    public static String getModelServerUrl() {
        return modelServerUrl;
    }
}
