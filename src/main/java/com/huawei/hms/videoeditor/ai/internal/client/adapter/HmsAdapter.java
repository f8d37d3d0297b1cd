package com.huawei.hms.videoeditor.ai.internal.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.huawei.hms.adapter.AvailableAdapter;
import com.huawei.hms.videoeditor.ai.common.utils.ActivityMgr;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/**
 * HmsAdapter Class
 *
 */
public class HmsAdapter {

    public static final String TAG = "HmsAdapter";
    public static final String HMS_PACKAGE_NAME = "com.huawei.hwid";
    public static final String HSF_PACKAGE_NAME = "com.huawei.android.hsf";
    public boolean isHmsInstalled = false;
    public boolean isUpdatePopupShown = false;
    /**
     * The only place where both flags are updated: it clears the pending-prompt flag so another
     * prompt may be shown, and records installed only when status is 0.
     */
    public final AvailableAdapter.AvailableCallBack callBack = new AvailableAdapter.AvailableCallBack() {
        @Override
        public void onComplete(int status) {
            isUpdatePopupShown = false;
            isHmsInstalled = status == 0 ? true : false;
        }
    };

    /**
     * 查找activity
     *
     * @param context 上下文
     * @return the activity, or null if none is found
     */
    public static Activity findActivity(Context context) {
        // Walks the chain of ContextWrapper base contexts until it finds an Activity, and returns
        // null at the first context that is neither.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper cw = (ContextWrapper) context;
            return findActivity(cw.getBaseContext());
        } else {
            return null;
        }
    }

    /**
     * 判断HMS是否为内置
     *
     * @param context 上下文
     * @return whether HMS is a system app
     */
    public static boolean isHmsInternal(Context context) {
        return isPackageInternal(context, HMS_PACKAGE_NAME);
    }

    /**
     * 判断HSF是否为内置
     *
     * @param context 上下文
     * @return whether HSF is a system app
     */
    public static boolean isHsfInternal(Context context) {
        return isPackageInternal(context, HSF_PACKAGE_NAME);
    }

    public static final boolean isPackageInternal(Context context, String pkgName) {
        boolean result = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // A package that is not installed throws here; that and any other exception give
            // false.
            ApplicationInfo applicationInfo = packageManager.getPackageInfo(pkgName, 0).applicationInfo;
            result = ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        } catch (Exception e) {
            SmartLog.e(TAG, "isPackageInternal Exception e: " + e.getMessage());
        }
        return result;
    }

    /**
     * Returns the HMS availability code.
     *
     * @param context The context.
     * @return the availability status code
     */
    public int getAvailableCode(Context context, int minVersion) {
        // A new adapter is built for each query, so nothing is cached between calls.
        AvailableAdapter adapter = new AvailableAdapter(minVersion);
        int status = adapter.isHuaweiMobileServicesAvailable(context);
        return status;
    }

    /**
     * Returns true if the HMS is available; {@code false} otherwise.
     *
     * @param context The context.
     * @return {@code true} if successful, {@code false} otherwise.
     */
    public boolean isHmsAvailable(Context context, int minVersion) {
        int status = getAvailableCode(context, minVersion);
        // Status 0 means available.
        return status == 0;
    }

    /**
     * Query whether hms is installed
     *
     * @return {@code true} if successful, {@code false} otherwise.
     */

    public boolean isHmsInstalled() {
        return isHmsInstalled;
    }

    /**
     * Query whether hms needs to be updated
     *
     * @return {@code true} if successful, {@code false} otherwise.
     */
    public boolean isHmsNeededUpdate(Context context, int minVersion) {
        int status = getAvailableCode(context, minVersion);
        // Only status 2 counts as needing an update; other failure codes give false.
        return status == 2;
    }


    /**
     * Prompts the user to resolve HMS unavailability
     * when HMS is unavailable, the error is user resolvable
     * and no prompt is currently shown.
     */
    public void notifyDownloadHmsIfNeeded(Context context, int minVersion) {
        // Prevents a second prompt while one is open; the flag is cleared only by callBack.
        if (isUpdatePopupShown) {
            return;
        }
        AvailableAdapter adapter = new AvailableAdapter(minVersion);
        int status = adapter.isHuaweiMobileServicesAvailable(context);
        if (status == 0) {
            return;
        }

        // Determine whether the user can resolve the error.
        boolean result = adapter.isUserResolvableError(status);
        if (!result) {
            return;
        }

        // Without a live foreground activity, no prompt is shown and the pending flag stays false.
        Activity activity = ActivityMgr.INST.getCurrentActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        // Prompt the user to enable.
        isUpdatePopupShown = true;
        adapter.startResolution(activity, callBack);
    }

    /**
     * reset hms status
     */
    public void resetStatus() {
        // Clears only the installed state; a pending prompt flag is left as is.
        isHmsInstalled = false;
    }

    /**
     * release the hms adapter
     */
    public void release(Context context) {
        // Do Nothing.
    }
}
