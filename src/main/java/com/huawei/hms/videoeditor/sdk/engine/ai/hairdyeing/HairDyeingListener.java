/*
 * Callbacks of the hair-dyeing job: progress, an effect bitmap to add, path updates, completion
 * with a path, and errors with a code and a message.
 */
package com.huawei.hms.videoeditor.sdk.engine.ai.hairdyeing;

import android.graphics.Bitmap;

/** What the hair-dyeing AI job reports. */
public interface HairDyeingListener {
    void onComplete(String path);

    void addEffect(Bitmap bitmap);

    void updatePath(String path);

    void reportProgress(int progress);

    void reportError(String errorCode, String errorMessage);
}
