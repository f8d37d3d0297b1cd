/*
 * Gives the display's pixel size from the context's resources and converts dp to pixels through
 * SizeUtils.
 */
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtils {

    /**
     * The value follows the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
