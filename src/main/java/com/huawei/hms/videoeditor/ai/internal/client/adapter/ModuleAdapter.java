package com.huawei.hms.videoeditor.ai.internal.client.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.videoeditor.ai.common.utils.ActivityMgr;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/**
 * ModuleAdapter Class
 *
 */
public class ModuleAdapter {
    public static final String TAG = "ModuleAdapter";

    public boolean isUpdatePopupShown = false;

    /**
     * notify download dynamic loading module
     *
     * @param bundle bundle holding the error code and resolution intent
     * @return whether the resolution activity was started
     */
    public boolean notifyDownloadModuleIfNeeded(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        // A missing code reads as -1, which is rejected below.
        int errCode = bundle.getInt("errcode", -1);
        Intent intent = (Intent) bundle.getParcelable("resolution");
        Activity activity = ActivityMgr.INST.getCurrentActivity();
        // Acts only on code 2 with a resolution intent and a live current activity; every other
        // case returns false.
        if (errCode != 2 || intent == null || activity == null || activity.isDestroyed()) {
            return false;
        }
        try {
            // Start the activity returned by Bundle.
            activity.startActivity(intent);
            // True means only that startActivity did not throw, not that the module was
            // downloaded.
            return true;
        } catch (ActivityNotFoundException e) {
            SmartLog.e(TAG, "notifyDownloadModuleIfNeeded e: " + e);
        } catch (Exception e) {
            SmartLog.e(TAG, "notifyDownloadModuleIfNeeded e: " + e.getMessage());
        }
        return false;
    }

    /**
     * release the adapter
     */
    public void release(Context context) {
        // Do Nothing.
    }
}
