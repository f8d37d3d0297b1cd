package com.valtaza.more;

/**
 * What the host app lets the "more" screens show.
 */
public class MorePrefUtil {

    /**
     * Whether the personalised-recommendation setting is offered; nothing in the app turns it off.
     */
    public static boolean showPersonalRecommend() {
        return true;
    }
}
