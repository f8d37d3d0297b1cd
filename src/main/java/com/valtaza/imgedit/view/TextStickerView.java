package com.valtaza.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder so the bindings compile; the image tools replace it.
 */
public class TextStickerView extends View {
    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
