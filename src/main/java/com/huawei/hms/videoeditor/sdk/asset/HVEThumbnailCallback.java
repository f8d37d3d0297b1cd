package com.huawei.hms.videoeditor.sdk.asset;

import android.graphics.Bitmap;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. The caller's callback of a thumbnail job. */
public interface HVEThumbnailCallback {
    void onImageAvailable(Bitmap bitmap, long timeStamp);

    void onSuccess();
}
