package com.valtaza.more;

import com.blankj.utilcode.util.SPUtils;

/**
 * The user's settings of the "more" screens, kept in shared preferences.
 */
public class MoreUiUtil {

    private static final String SP_NAME = "more_setting";
    private static final String KEY_PERSONAL_RECOMMEND = "personal_recommend_opened";

    /**
     * Whether personalised recommendation is on; on until the user turns it off.
     */
    public static boolean isPersonalRecommendOpened() {
        return SPUtils.getInstance(SP_NAME).getBoolean(KEY_PERSONAL_RECOMMEND, true);
    }

    public static void setPersonalRecommendOpened(boolean opened) {
        SPUtils.getInstance(SP_NAME).put(KEY_PERSONAL_RECOMMEND, opened);
    }
}
