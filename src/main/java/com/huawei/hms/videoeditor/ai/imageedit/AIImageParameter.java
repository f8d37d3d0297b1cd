/*
 * Immutable request for one image-edit call; each of the three public constructors sets the mode
 * and at most one filter source and leaves the other null.
 */
package com.huawei.hms.videoeditor.ai.imageedit;

import android.graphics.Bitmap;

/** What the next image-edit call does: a mode and the filter it uses. */
public class AIImageParameter {
    public final int mode;
    public final byte[] filterBytes;
    public final Bitmap filterBitmap;

    public AIImageParameter(int mode) {
        this(mode, null, null);
    }

    public AIImageParameter(int mode, byte[] filterBytes) {
        this(mode, filterBytes, null);
    }

    public AIImageParameter(int mode, Bitmap filterBitmap) {
        this(mode, null, filterBitmap);
    }

    /**
     * All public constructors route here, so a parameter never holds both filter bytes and a
     * filter bitmap.
     */
    private AIImageParameter(int mode, byte[] filterBytes, Bitmap filterBitmap) {
        this.mode = mode;
        this.filterBytes = filterBytes;
        this.filterBitmap = filterBitmap;
    }
}
