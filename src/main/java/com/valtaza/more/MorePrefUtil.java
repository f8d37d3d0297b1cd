package com.valtaza.more;

import com.blankj.utilcode.util.SPUtils;

/**
 * What the host app lets the "more" screens show, kept in shared preferences.
 */
public class MorePrefUtil {

    private static final String SP_NAME = "more_pref";
    private static final String KEY_SHOW_PERSONAL_RECOMMEND = "show_personal_recommend";

    /**
     * Whether the personalised-recommendation setting is offered; it is unless the app turned it off.
     */
    public static boolean showPersonalRecommend() {
        return SPUtils.getInstance(SP_NAME).getBoolean(KEY_SHOW_PERSONAL_RECOMMEND, true);
    }
}
