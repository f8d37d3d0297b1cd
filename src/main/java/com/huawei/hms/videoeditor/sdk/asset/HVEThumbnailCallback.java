package com.huawei.hms.videoeditor.sdk.asset;

import android.graphics.Bitmap;

/** The caller's callback of a thumbnail job. */
public interface HVEThumbnailCallback {
    void onImageAvailable(Bitmap bitmap, long timeStamp);

    void onSuccess();
}
