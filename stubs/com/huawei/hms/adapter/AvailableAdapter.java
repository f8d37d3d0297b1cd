package com.huawei.hms.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * Stands in for the maker's mobile-services availability check (not served). The engines run inside the
 * app here, so the services always count as available (0) and nothing needs resolving.
 */
public class AvailableAdapter {
    public interface AvailableCallBack {
        void onComplete(int status);
    }

    public AvailableAdapter(int minVersion) {
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return 0;
    }

    public boolean isUserResolvableError(int status) {
        return false;
    }

    public void startResolution(Activity activity, AvailableCallBack callBack) {
        callBack.onComplete(0);
    }
}
