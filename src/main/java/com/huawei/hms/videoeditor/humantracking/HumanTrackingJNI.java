/*
 * Loads the humantracking_jni native library and declares its native entry points for
 * initialization, pre-detection on NV21 image data, detection on a raw byte buffer, and teardown.
 * The Java side holds no state of its own.
 */
package com.huawei.hms.videoeditor.humantracking;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.videoeditor.humantracking.data.HumanBox;
import com.huawei.hms.videoeditor.humantracking.data.ImageData;

import java.nio.ByteBuffer;

public class HumanTrackingJNI {
    public static final String TAG = HumanTrackingJNI.class.getSimpleName();

    public HumanTrackingJNI() {
    }

    /**
     * Loads the native library.
     */
    public void loadLibrary() {
        try {
            System.loadLibrary("humantracking_jni");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "loadLibrary failed. UnsatisfiedLinkError e: " + e);
        }
    }


    // JNI Method
    public native int humanTrackingDetectBitMap(ByteBuffer buffer, int width, int height, HumanBox humanBoxes);
    public native int humanTrackingPreDetect(ImageData imageData, byte[] buffer, HumanBox humanBoxes);
    public native int initialize(Context context, ImageData imageData, String detection, String reid, String portraitSeg);
    public native int destroyInstance();
}
