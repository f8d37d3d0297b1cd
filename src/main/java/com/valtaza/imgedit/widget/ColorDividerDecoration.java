package com.valtaza.imgedit.widget;

import android.content.Context;

/**
 * A coloured divider of size pixels between the items of a list.
 */
public class ColorDividerDecoration extends SpaceItemDecoration {
    public ColorDividerDecoration(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
