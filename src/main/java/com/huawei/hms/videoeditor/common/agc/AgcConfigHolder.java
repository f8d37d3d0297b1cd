package com.huawei.hms.videoeditor.common.agc;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

/**
 * Holds the app's AGC settings for the library. The host app may fill the fields; those it leaves
 * null stay null (the licence check then reads the application setting from resources).
 */
public class AgcConfigHolder {
    public static final AgcConfigHolder instance = new AgcConfigHolder();

    public HVEApplicationSetting applicationSetting;

    public String apiKey;

    public String accessToken;

    public static AgcConfigHolder getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return HVEEditorLibraryApplication.getContext();
    }

    public HVEApplicationSetting getApplicationSetting() {
        return applicationSetting;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** Folder of the library's files, with a trailing separator. */
    public String getBasePath() {
        return getAppContext().getFilesDir().getPath() + java.io.File.separator;
    }

    /** Prefix of the library's content folders in the app's files ("" for none). */
    public String getStoragePrefix() {
        return "";
    }

    /** Prefix of material paths in the app's files ("" for none). */
    public String getDirectoryPrefix() {
        return "";
    }

    /** The app's id at the materials server (none is set here). */
    public String getTargetId() {
        return "";
    }
}
