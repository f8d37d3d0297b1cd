package com.huawei.hms.videoeditor.sdk.asset;

import android.graphics.Bitmap;

/** Stand-in for the video editor SDK core (not available): a plain in-memory model. The caller's callback of a thumbnail job. */
public interface HVEThumbnailCallback {
    void onImageAvailable(Bitmap bitmap, long timeStamp);

    void onSuccess();
}
