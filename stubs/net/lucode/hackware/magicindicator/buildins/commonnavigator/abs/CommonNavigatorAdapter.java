package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stands in for MagicIndicator's CommonNavigatorAdapter (library not served on Maven Central): the tab count
 * and a title view per tab.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
