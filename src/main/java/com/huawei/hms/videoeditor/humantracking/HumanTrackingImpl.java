/*
 * Bridges a remote human-tracking service interface to a native tracking library through a
 * process-wide singleton. A client first calls initialize, which records the context and scans a
 * folder for model files by name. preDetect then converts a bitmap to NV21, lazily initializes the
 * native engine with that frame and the model paths, and returns a list holding at most one
 * bounding box. Later detect calls pass raw frame bytes to the native tracker and only work once
 * that initialization has succeeded. destroy releases the native instance so the next preDetect
 * initializes again, and the isInitialized and isVideo flags are shared by all these calls.
 */
package com.huawei.hms.videoeditor.humantracking;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.videoeditor.ai.common.utils.ImageConvertUtils;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingFrameParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingOptionsParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.IRemoteHumanTrackingDelegate;
import com.huawei.hms.videoeditor.humantracking.data.HumanBox;
import com.huawei.hms.videoeditor.humantracking.data.ImageData;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Human tracking deep learning engine implementation
 */
public class HumanTrackingImpl extends IRemoteHumanTrackingDelegate.Stub {
    public static final String TAG = "HumanTracking_HumanTrackingImpl";
    public static final int MODEL_LEVEL = 2;
    /**
     * Each model path stays an empty string unless queryModelPath finds a matching file, and is
     * passed to the native initializer as it stands.
     */
    public String detectionModelPath = "";
    public String reidModelPath = "";
    public String portraitSegPath = "";
    public HumanTrackingJNI humanTrackingJNI;
    /**
     * Set by initialize and handed to the native engine on its first preDetect call.
     */
    public Context mContext = null;
    /**
     * Overwritten on each preDetect or detect call: true when the frame lacks its image data,
     * false otherwise.
     */
    public boolean isVideo;
    /**
     * True only after native initialization returned 0; destroy clears it again.
     */
    public boolean isInitialized = false;

    /**
     * static inner class
     */
    public static final class Holder {
        /**
         * The holder class is initialized on the first getInstance call, so the instance is built
         * and its native library loaded only then.
         */
        public static HumanTrackingImpl sInstance = new HumanTrackingImpl();
    }

    private HumanTrackingImpl() {
        if (humanTrackingJNI == null) {
            humanTrackingJNI = new HumanTrackingJNI();
        }
        // A load failure is only logged inside loadLibrary, so construction still succeeds without
        // the native library.
        humanTrackingJNI.loadLibrary();
    }

    /**
     * Returns the singleton instance, created lazily by the holder class.
     *
     * @return instance : single instance
     */
    public static HumanTrackingImpl getInstance() {
        return Holder.sInstance;
    }

    @KeepOriginal
    @Override
    public int initialize(IObjectWrapper context, HumanTrackingOptionsParcel optionsParcel)
        throws RemoteException {
        // Stored even when the folder check below fails.
        mContext = (Context) ObjectWrapper.unwrap(context);
        try {
            String folderPath = optionsParcel.folderPath;
            // An empty or null folder path fails at once. A path that is not an existing directory
            // is not caught here, so the method then returns 0 with the model paths unchanged.
            if (TextUtils.isEmpty(folderPath)) {
                return -1;
            }
            queryModelPath(folderPath);
            return 0;
        } catch (IOException e) {
            // getCanonicalPath can throw partway through the listing, so some paths may already
            // have been assigned before -1 is returned.
            SmartLog.e(TAG, "queryModelPath exception " + e.getMessage());
        }
        return -1;
    }

    /**
     * Assigns each model path from the directory's entries by name. The checks run in order, so a
     * name containing both "detection" and "reid" counts as detection, and when several entries
     * match the same word the last one listed wins; File.listFiles does not fix that order.
     */
    private void queryModelPath(String filePath) throws IOException {
        File path = new File(filePath);
        if (!(path.exists() && path.isDirectory())) {
            return;
        }
        File[] tempList = path.listFiles();
        if (null != tempList && tempList.length > 0) {
            for (int i = 0; i < tempList.length; i++) {
                String tempName = tempList[i].getName();
                String modelPath = tempList[i].getCanonicalPath();
                if (tempName.contains("detection")) {
                    detectionModelPath = modelPath;
                } else if (tempName.contains("reid")) {
                    reidModelPath = modelPath;
                } else if (tempName.contains("portraitSeg")) {
                    portraitSegPath = modelPath;
                }
            }
        }
    }

    @KeepOriginal
    @Override
    public List<HumanTrackingParcel> preDetect(HumanTrackingFrameParcel frameParcel,
                                               HumanTrackingOptionsParcel options) throws RemoteException {
        SmartLog.d(TAG, "preDetect|Enter!");
        if (options == null) {
            SmartLog.e(TAG, "preDetect|options is null");
            final String reason = "Argument:bundle must be mandatory";
            throw new RemoteException(reason);
        } else if (frameParcel == null) {
            SmartLog.e(TAG, "preDetect|frame is null");
            final String reason = "Argument:frame must be mandatory";
            throw new RemoteException(reason);
        }
        // A missing bitmap marks the input as video and returns null rather than an empty list.
        if (frameParcel.bitmap == null) {
            isVideo = true;
            SmartLog.e(TAG, "Bitmap is null");
            return null;
        }
        isVideo = false;
        long startTime = System.currentTimeMillis() ;
        int width = frameParcel.bitmap.getWidth();
        int height = frameParcel.bitmap.getHeight();
        byte[] nv21Buff = ImageConvertUtils.bitmapToNv21(frameParcel.bitmap, width,
                height);
        // Rotation is always 0 here, and the frame's points are flattened into the ImageData point
        // string.
        ImageData imageData = ImageData.createFromFrame(nv21Buff, frameParcel.bitmap.getWidth(), frameParcel.bitmap.getHeight(),
                0, ImageFormat.NV21, frameParcel.bitmap, frameParcel.point, isVideo);
        SmartLog.i(TAG, "bitmapToNv21 detect time："
                + (System.currentTimeMillis() - startTime)
                + "ms");
        SmartLog.i(TAG, "preDetect|image input.");

        //init module
        if (!isInitialized) {
            // Native initialization happens only on this path. A non-zero result leaves the flag
            // false, so the next preDetect retries it with that call's frame.
            int result = humanTrackingJNI.initialize(mContext, imageData, detectionModelPath,
                    reidModelPath, portraitSegPath);
            isInitialized = result == 0;
            SmartLog.i(TAG, "initialize result:" + result);
        }

        List<HumanTrackingParcel> resultList = new ArrayList<>();

        // Output buffer for the NV21 frame
        byte[] buffer = new byte[(int)(frameParcel.bitmap.getWidth() * frameParcel.bitmap.getHeight() * 1.5)];
        //human tracking detect request
        long detectStartTime = System.currentTimeMillis();
        HumanBox humanBoxes = new HumanBox();
        // The output buffer is sized for an NV21 frame, width times height times 1.5 bytes; for
        // example 1920 by 1080 gives 3,110,400 bytes. The native call fills humanBoxes, and only a
        // result of 0 yields a box.
        int detectResult = humanTrackingJNI.humanTrackingPreDetect(imageData, buffer, humanBoxes);
        SmartLog.i(TAG, "preDetect time call:" + (System.currentTimeMillis() - detectStartTime)  + "ms");
        // The list holds at most one box, built from the min and max corners; on failure it is
        // returned empty.
        if (detectResult == 0) {
            resultList.add(new HumanTrackingParcel(
                    humanBoxes.getMinx(),
                    humanBoxes.getMiny(),
                    humanBoxes.getMaxx(),
                    humanBoxes.getMaxy()));
        } else {
            SmartLog.e(TAG, "preDetect|failed! the result is: " + detectResult);
        }
        return resultList;
    }

    @KeepOriginal
    @Override
    public List<HumanTrackingParcel> detect(HumanTrackingFrameParcel frameParcel,
                                            HumanTrackingOptionsParcel options) throws RemoteException {
        SmartLog.i(TAG, "detect|Enter!");
        // Verify that the input parameter is valid or not
        if (options == null) {
            SmartLog.e(TAG, "detect|options is null");
            final String reason = "Argument:bundle must be mandatory";
            throw new RemoteException(reason);
        } else if (frameParcel == null) {
            SmartLog.e(TAG, "detect|frame is null");
            final String reason = "Argument:frame must be mandatory";
            throw new RemoteException(reason);
        }

        // Unlike preDetect, this path reads raw bytes with the width and height given in the
        // parcel, not a bitmap.
        if (frameParcel.bytes == null) {
            isVideo = true;
            SmartLog.e(TAG, "Bitmap is null");
            return null;
        }

        isVideo = false;
        SmartLog.i(TAG, "detect|image input.");
        // detect depends on an earlier successful preDetect, since only that path initializes the
        // native engine; otherwise null is returned.
        if (!isInitialized) {
            SmartLog.e(TAG, "not init!");
            return null;
        }
        List<HumanTrackingParcel> resultList = new ArrayList<>();

        long detectStartTime = System.currentTimeMillis();
        HumanBox humanBoxes = new HumanBox();
        // The bytes are copied into a direct buffer so native code can reach them by address; an
        // empty array is passed as null. After put, the buffer's position sits at its end.
        ByteBuffer buffers = frameParcel.bytes.length > 0 ? ByteBuffer.allocateDirect(frameParcel.bytes.length)
                .put(frameParcel.bytes) : null;
        int detectResult = humanTrackingJNI
                .humanTrackingDetectBitMap(buffers, frameParcel.width, frameParcel.height, humanBoxes);
        SmartLog.i(TAG, "detect time call:" + (System.currentTimeMillis() - detectStartTime) + "ms");
        SmartLog.i(TAG, "output result:" + detectResult);

        if (detectResult == 0) {
            resultList.add(new HumanTrackingParcel(
                    humanBoxes.getMinx(),
                    humanBoxes.getMiny(),
                    humanBoxes.getMaxx(),
                    humanBoxes.getMaxy()));
        } else {
            SmartLog.e(TAG, "detect|failed! the result is: " + detectResult);
        }

        return resultList;
    }

    @KeepOriginal
    @Override
    public int destroy() throws RemoteException {
        // Returns -1 when nothing was initialized, otherwise the native result. The flag is
        // cleared whatever that result is, so a later preDetect initializes again.
        int ret = -1;
        if (isInitialized) {
            ret = humanTrackingJNI.destroyInstance();
            isInitialized = false;
            SmartLog.i(TAG, "destroy success!");
        } else {
            SmartLog.i(TAG, "destroy failed!");
        }
        return ret;
    }

    @Override
    public int getModelLevel() throws RuntimeException {
        // Always reports the constant level 2.
        return MODEL_LEVEL;
    }
}
