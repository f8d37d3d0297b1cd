/*
 * Binds Java to the native interactive segmentation library. loadLibrary must run before the
 * native methods are called. A nonzero result from create is treated as failure by
 * InteractiveSegImpl.
 */
package com.huawei.hms.videoeditor.ai.interactiveseg;

import android.util.Log;

/**
 * JNI Layer
 *
 */
public class InteractiveSegJNI {

     public static final String TAG = "InteractiveSegJNI";

     public long interSegHandle;

     public void loadLibrary() {
        // A load failure is only logged, so later native calls fail with UnsatisfiedLinkError.
        try {
            System.loadLibrary("interactivate_seg");
            System.loadLibrary("omp");
            System.loadLibrary("vos");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "AIInteractiveSeg loadLibrary failed. UnsatisfiedLinkError e: " + e);
        }
    }

     public native int create(String method);

     public native void destroy();

     public native int process(Object bitmap, byte[] mask);

}
