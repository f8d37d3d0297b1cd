/*
 * Reports whether the device is connected to a network, using the ConnectivityManager of the
 * library's application context.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

public class NetworkChecker {
    /** Whether the device has a connected network now. */
    public static boolean isNetworkAvailable() {
        Context context = HVEEditorLibraryApplication.getContext();
        // Returns false when there is no application context, no ConnectivityManager or no active
        // network; an active network counts only if it is connected.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
