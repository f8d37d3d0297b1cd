package com.valtaza.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder so the bindings compile; the image tools replace it.
 */
public class MosaicPaintView extends View {
    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
