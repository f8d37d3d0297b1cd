package com.huawei.hms.framework.common;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

/** Stand-in for the maker's framework context holder (not available): the app's context. */
public class ContextHolder {
    public static Context getAppContext() {
        return HVEEditorLibraryApplication.getContext();
    }
}
