/*
 * Holds the content directory path, built once at class load from the app's files directory
 * followed by "content" and "default" with File.separator between them; the app context must exist
 * before first access.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.common.agc.AgcConfigHolder;
import java.io.File;

public class ContentDirConfig {
    public static final String contentDir = LogUtil.appendJoined(new StringBuilder()
            .append(AgcConfigHolder.getInstance().getAppContext().getFilesDir().getAbsolutePath())
            .append(File.separator).append("content"), File.separator, "default");

    static {
        AgcConfigHolder.getInstance().getAppContext().getFilesDir().getAbsolutePath();
        AgcConfigHolder.getInstance().getAppContext().getFilesDir().getAbsolutePath();
    }
}
