package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder so the bindings compile; the image tools replace it.
 */
public class PuzzleView extends View {
    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
