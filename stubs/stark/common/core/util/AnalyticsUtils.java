// Stands in for the analytics SDK the app reports ad events to (not rebuilt): it logs each event.
package stark.common.core.util;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class AnalyticsUtils {

    public static void reportEvent(Context context, String eventName, HashMap<String, String> params) {
        Log.i("AnalyticsUtils", eventName + " " + params);
    }
}
