package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Placeholder so the bindings compile; the image tools replace it.
 */
public class ImageViewTouchBase extends ImageView {
    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
