/*
 * Service-side implementation of the remote time-lapse delegate: one process-wide instance
 * wrapping a native ImageTimeLapseJNI bridge and an ImageTimeLapse result holder. initialize must
 * run first; it finds the two model files in a folder and loads them natively. detect then either
 * segments a new picture or renders one animated frame from the motion settings. destroy unloads
 * the model and resets the motion state. The motion parameters are cached in fields, so native
 * motion info is resent only on the first frame after a new image or when a parameter changes.
 */
package com.huawei.hms.videoeditor.ai.imagetimelapse;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.imagetimelapse.common.IRemoteImageTimeLapseDelegate;
import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseFrameParcel;
import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseOptionsParcel;
import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseParcel;
import com.huawei.hms.videoeditor.ai.imagetimelapse.data.ImageTimeLapse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageTimeLapseImpl extends IRemoteImageTimeLapseDelegate.Stub {
    /**
     * Both model names are matched as substrings of file names by queryModelPath.
     */
    public static final String FILE2_NAME = "GenOptFLow.ms";
    public static final String FILE_NAME = "MTI_seg5c_v1.ms";
    /**
     * initialize writes the SDK version string into the caller's bundle under this key.
     */
    public static final String ML_SDK_VERSION = "com.huawei.hms.client.service.name:video-editor-ai";
    public static final String ML_SDK_VERSION_VALUE = "video-editor-ai-imagetimelapse:";
    public static final int MODEL_LEVEL = 1;
    public static final String TAG = "ImageTimeLapse_ImageTimeLapseImpl";
    /**
     * Canonical paths filled by queryModelPath; each stays empty if no file matches and is passed
     * unchanged to loadModelFromBuf.
     */
    public String FILE2_PATH = "";
    public String FILE_PATH = "";
    /**
     * Segmentation output written by mindSporeRunModel and read back when the result parcels are
     * built.
     */
    public ImageTimeLapse imageTimeLapse;
    /**
     * circleNum and the motion fields below hold the settings last sent to native code; detect
     * compares incoming options against them to decide whether to resend.
     */
    public int circleNum;

    public Context mContext = null;

    public ImageTimeLapseJNI imageTimeLapseJNI = null;
    /**
     * True until motion info has been sent for the current image. A new image or destroy sets it
     * back, so the next rendered frame always sends settings.
     */
    public boolean isFirstSetMotionInfo = true;
    public int motionType;
    /**
     * Outcome of the last usersetMotionInfo call. While it is false, every render request with
     * unchanged settings returns an empty list.
     */
    public boolean resultSetMotionInfo;
    public float skyAngle;
    public float skySpeed;
    public float waterAngle;
    public float waterSpeed;

    /**
     * The JNI object made here has no context yet; initialize replaces it with one built from the
     * caller's context.
     */
    private ImageTimeLapseImpl() {
        this.imageTimeLapse = new ImageTimeLapse();
        if (this.imageTimeLapseJNI == null) {
            this.imageTimeLapseJNI = new ImageTimeLapseJNI(this.mContext);
        }
        this.imageTimeLapseJNI.loadLibrary();
    }

    @Override
    public int getModelLevel() throws RuntimeException {
        return MODEL_LEVEL;
    }

    /**
     * Holder defers construction until getInstance first touches it, and class initialization
     * makes that construction happen once per class loader.
     */
    public static final class Holder {
        public static ImageTimeLapseImpl sInstance = new ImageTimeLapseImpl();
    }

    public static ImageTimeLapseImpl getInstance() {
        return Holder.sInstance;
    }

    /**
     * Scans only the folder's top level. A name containing FILE_NAME sets FILE_PATH; failing that,
     * one containing FILE2_NAME sets FILE2_PATH. If several files match, the last listed wins, and
     * listFiles gives no defined order. A missing or empty folder leaves both paths unchanged.
     */
    private void queryModelPath(String folderPath) throws IOException {
        File folder = new File(folderPath);
        if (!folder.exists() || !folder.isDirectory()) {
            return;
        }
        File[] files = folder.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (File file : files) {
            String modelName = file.getName();
            String canonicalPath = file.getCanonicalPath();
            if (modelName.contains(FILE_NAME)) {
                this.FILE_PATH = canonicalPath;
            } else {
                if (modelName.contains(FILE2_NAME)) {
                    this.FILE2_PATH = canonicalPath;
                }
            }
        }
    }

    @Override
    @KeepOriginal
    public int initialize(IObjectWrapper context, ImageTimeLapseOptionsParcel imageTimeLapseOptionsParcel) throws RemoteException {
        // The context arrives wrapped across the binder boundary and must be unwrapped before it
        // can be used.
        this.mContext = (Context) ObjectWrapper.unwrap(context);
        Bundle bundle = imageTimeLapseOptionsParcel.bundle;
        if (bundle != null) {
            bundle.putString(ML_SDK_VERSION, ML_SDK_VERSION_VALUE + "1.5.0.301");
        }
        try {
            String dir = imageTimeLapseOptionsParcel.folderPath;
            // A null or empty folder path returns -1 before any file access.
            if (TextUtils.isEmpty(dir)) {
                return -1;
            }
            queryModelPath(dir);
        } catch (IOException e) {
            SmartLog.e(TAG, "queryModelPath exception " + e.getMessage());
            return -1;
        }
        try {
            // A fresh bridge is built with the real context before loading. A false return from
            // the native load gives -1, while an exception is turned into a RemoteException for
            // the caller.
            this.imageTimeLapseJNI = new ImageTimeLapseJNI(this.mContext);
            if (!this.imageTimeLapseJNI.loadModelFromBuf(this.FILE_PATH, this.FILE2_PATH)) {
                SmartLog.e(TAG, "Initialize isModel failed");
                return -1;
            }
        } catch (Exception e) {
            SmartLog.e(TAG, "Initialize failed " + e.getMessage());
            throw new RemoteException("Initialize failed: " + e.getMessage());
        }
        SmartLog.i(TAG, "Initialize Success!");
        return 0;
    }

    @Override
    @KeepOriginal
    public int destroy() throws RemoteException {
        // Resetting the flag makes the first render after a later initialize resend motion
        // settings.
        try {
            this.imageTimeLapseJNI.UnloadModel();
            this.isFirstSetMotionInfo = true;
            return 0;
        } catch (Exception e) {
            throw new RemoteException(e.getMessage());
        }
    }

    @Override
    @KeepOriginal
    public List<ImageTimeLapseParcel> detect(ImageTimeLapseFrameParcel frame, ImageTimeLapseOptionsParcel imageTimeLapseOptionsParcel) throws RemoteException {
        SmartLog.d(TAG, "detect|Enter!");
        // Missing arguments raise IllegalArgumentException, not RemoteException.
        if (imageTimeLapseOptionsParcel == null) {
            SmartLog.e(TAG, "detect|options is null");
            throw new IllegalArgumentException("Argument:bundle must be mandatory");
        } else if (frame == null) {
            SmartLog.e(TAG, "detect|frame is null");
            throw new IllegalArgumentException("Argument:frame must be mandatory");
        } else {
            // The output bitmap has the source's size in ARGB_8888; mindSporeGenSingleFrame draws
            // into it on the render path.
            Bitmap inBitmap = Bitmap.createBitmap(frame.srcBitmap.getWidth(), frame.srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            List<ImageTimeLapseParcel> arrayList = new ArrayList<>();
            long time = System.currentTimeMillis();
            // A new image runs segmentation only. It returns class type, sky and water sizes,
            // bitmaps and motion points without rendering a frame, and it forces the next render
            // to resend motion settings.
            if (frame.isNewBitmap) {
                this.isFirstSetMotionInfo = true;
                this.imageTimeLapseJNI.mindSporeRunModel(frame, this.imageTimeLapse);
                SmartLog.i(TAG, "mindspore run seg model time:" + (System.currentTimeMillis() - time) + "ms");
                arrayList.add(new ImageTimeLapseParcel(this.imageTimeLapse.classType, this.imageTimeLapse.waterHeight, this.imageTimeLapse.waterWidth, this.imageTimeLapse.skyHeight, this.imageTimeLapse.skyWidth, inBitmap, this.imageTimeLapse.skyBitmap, this.imageTimeLapse.waterBitmap, this.imageTimeLapse.getMotionPoints()));
                return arrayList;
            }
            // Floats are compared exactly. For example, a cached skySpeed of 1.0 against an
            // incoming 1.5 differs, so all six values are copied, the motion info is resent and
            // the motion points are recomputed. If all six match, nothing is sent and the previous
            // resultSetMotionInfo is reused.
            if (!this.isFirstSetMotionInfo) {
                int motionTypeCurrent = imageTimeLapseOptionsParcel.motionType;
                int circleNumCurrent = imageTimeLapseOptionsParcel.circleNum;
                float skySpeedCurrent = imageTimeLapseOptionsParcel.skySpeed;
                float skyAngleCurrent = imageTimeLapseOptionsParcel.skyAngle;
                float waterSpeedCurrent = imageTimeLapseOptionsParcel.waterSpeed;
                float waterAngleCurrent = imageTimeLapseOptionsParcel.waterAngle;
                if (this.motionType != motionTypeCurrent || this.circleNum != circleNumCurrent || this.skySpeed != skySpeedCurrent || this.skyAngle != skyAngleCurrent || this.waterSpeed != waterSpeedCurrent || this.waterAngle != waterAngleCurrent) {
                    this.motionType = imageTimeLapseOptionsParcel.motionType;
                    this.circleNum = imageTimeLapseOptionsParcel.circleNum;
                    this.skySpeed = imageTimeLapseOptionsParcel.skySpeed;
                    this.skyAngle = imageTimeLapseOptionsParcel.skyAngle;
                    this.waterSpeed = imageTimeLapseOptionsParcel.waterSpeed;
                    this.waterAngle = imageTimeLapseOptionsParcel.waterAngle;
                    this.resultSetMotionInfo = this.imageTimeLapseJNI.usersetMotionInfo(imageTimeLapseOptionsParcel);
                    this.imageTimeLapseJNI.updataMotionPoint();
                    SmartLog.e(TAG, "!isFirstSetMotionInfo 2");
                }
            } else {
                // First frame after a new image or destroy: the settings are sent unconditionally
                // and cached, and the flag is cleared so later frames take the comparison path.
                this.motionType = imageTimeLapseOptionsParcel.motionType;
                this.circleNum = imageTimeLapseOptionsParcel.circleNum;
                this.skySpeed = imageTimeLapseOptionsParcel.skySpeed;
                this.skyAngle = imageTimeLapseOptionsParcel.skyAngle;
                this.waterSpeed = imageTimeLapseOptionsParcel.waterSpeed;
                this.waterAngle = imageTimeLapseOptionsParcel.waterAngle;
                this.resultSetMotionInfo = this.imageTimeLapseJNI.usersetMotionInfo(imageTimeLapseOptionsParcel);
                this.imageTimeLapseJNI.updataMotionPoint();
                SmartLog.e(TAG, "isFirstSetMotionInfo 1");
                this.isFirstSetMotionInfo = false;
            }
            // A failure to apply motion settings or to render a frame gives an empty list rather
            // than an exception.
            if (!this.resultSetMotionInfo) {
                SmartLog.i(TAG, "motion type set error");
                return new ArrayList<>();
            }
            // Sky and water bitmaps come from the shared imageTimeLapse holder, which
            // mindSporeRunModel fills on the new-image path.
            Bitmap skybitmap = this.imageTimeLapse.getSkyBitmap();
            Bitmap waterBitmap = this.imageTimeLapse.getWaterBitmap();
            if (!this.imageTimeLapseJNI.mindSporeGenSingleFrame(frame, inBitmap)) {
                SmartLog.i(TAG, "gen single Frame error");
                return new ArrayList<>();
            }
            arrayList.add(new ImageTimeLapseParcel(this.imageTimeLapse.classType, this.imageTimeLapse.waterHeight, this.imageTimeLapse.waterWidth, this.imageTimeLapse.skyHeight, this.imageTimeLapse.skyWidth, inBitmap, skybitmap, waterBitmap, this.imageTimeLapse.getMotionPoints()));
            return arrayList;
        }
    }
}
