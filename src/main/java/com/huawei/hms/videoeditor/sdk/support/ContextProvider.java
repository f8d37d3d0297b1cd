/*
 * Returns whatever HVEEditorLibraryApplication.getContext gives, with no caching or null check.
 */
package com.huawei.hms.videoeditor.sdk.support;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

public class ContextProvider {
    /**
     * The application's context.
     */
    public static Context getContext() {
        return HVEEditorLibraryApplication.getContext();
    }
}
