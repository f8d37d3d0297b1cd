/*
 * Value object that the image-edit analyzer returns, with every field final and set once in the
 * constructor.
 */
package com.huawei.hms.videoeditor.ai.imageedit;

import android.graphics.Bitmap;

/** An image-edit result: the edited picture or the filter made from one. */
public class AIImageEdit {
    private final Bitmap bitmap;
    private final byte[] filterBytes;
    private final boolean isSuccess;

    public AIImageEdit(Bitmap bitmap, byte[] filterBytes, boolean isSuccess) {
        this.bitmap = bitmap;
        this.filterBytes = filterBytes;
        this.isSuccess = isSuccess;
    }

    /**
     * The getters hand back the same bitmap and array objects, so changes a caller makes to them
     * show in this result.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public byte[] getFilterBytes() {
        return filterBytes;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }
}
