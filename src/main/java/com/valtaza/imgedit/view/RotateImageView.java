package com.valtaza.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An overlay of the editor layout; no panel of the editor uses it, so it shows nothing.
 */
public class RotateImageView extends View {
    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
