package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Placeholder so the bindings compile; the image tools replace it.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
