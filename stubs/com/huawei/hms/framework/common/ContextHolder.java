package com.huawei.hms.framework.common;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

/** Stand-in for the HMS framework's context holder (not available): the app's context. */
public class ContextHolder {
    public static Context getAppContext() {
        return HVEEditorLibraryApplication.getContext();
    }
}
