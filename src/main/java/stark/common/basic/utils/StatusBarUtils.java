package stark.common.basic.utils;

import android.app.Activity;

/**
 * Status and navigation bar appearance.
 */
public class StatusBarUtils {

    /** Sets the system UI flags (e.g. light status bar) on the activity's decor view. */
    public static void setSystemUiVisibility(Activity activity, int flags) {
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
