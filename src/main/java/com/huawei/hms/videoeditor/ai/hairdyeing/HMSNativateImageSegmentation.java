/*
 * Wraps a native hair segmentation and dyeing library. loadModelFromBuf finds four model files in
 * a folder, reads them into direct buffers and passes them to the native loadModel, which returns
 * a handle kept in netEnv. Every later native call takes that handle, so loading has to run before
 * any run method, and mindSporeUnloadModel releases the handle. Each run method lets native code
 * fill an ARGB_8888 output bitmap and wraps it in a HairDyeParcel only when the native code
 * returns SUCCESS. For video, mindSporeUpdateGrid prepares the color grid from 289x289 copies, and
 * mindSporeRunNetVideo then processes each frame.
 */
package com.huawei.hms.videoeditor.ai.hairdyeing;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeFrameParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeParcel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class HMSNativateImageSegmentation {
    public static final String TAG = "HMSNativate";
    static {
        try {
            System.loadLibrary("hairdyeing");
        } catch (UnsatisfiedLinkError e) {
            SmartLog.e(TAG, "loadLibrary failed: " + e.getMessage());
        }
    }

    public static final int MASK_ONLY = 1;
    public static final int FOREGROUND_ONLY = 2;
    public static final int GRAYSCALE_ONLY = 3;
    public static final int TYPE_TEN = 1;
    public static final int TYPE_HAIR = 2;
    public static final int SUCCESS = 0;

    public int numThread = 2;

    /**
     * Absolute paths filled in by queryModelPath; an empty string means the matching file was not
     * found.
     */
    public String hairSegPath = "";
    public String hairDyeingPath = "";
    public String modelParameterPath = "";
    public String sourcePath = "";

    /**
     * Native model handle returned by loadModel. It is 0 until a load runs and is passed unchanged
     * to every native call.
     */
    public long netEnv = 0;

    public static final int ALL = 0;
    public final Context context;

    public HMSNativateImageSegmentation(Context context) {
        this.context = context;
    }

    /**
     * Scales the whole bitmap to w by h with filtering; for example, a 578x578 bitmap with w and h
     * of 289 gets a scale of 0.5 on both axes. Null input returns null.
     */
    public static Bitmap getSmallBitmap(Bitmap bitmap, double w, double h) {
        if (bitmap == null) {
            return null;
        }
        float bmWidth = bitmap.getWidth();
        float bmHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) w / bmWidth, (float) h / bmHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) bmWidth, (int) bmHeight, matrix, true);
    }

    /**
     * A missing folder, a path that is not a directory, or an empty folder returns without
     * touching the four paths, so values from an earlier call stay in place.
     */
    private synchronized void queryModelPath(String folderPath) throws IOException {
        File directory = new File(folderPath);
        if (!directory.exists() || !directory.isDirectory()) {
            return;
        }
        File[] listFiles = directory.listFiles();
        if (listFiles == null || listFiles.length <= 0) {
            return;
        }
        for (File temp : listFiles) {
            String name = temp.getName();
            String path = temp.getCanonicalPath();
            // Matching is by substring in the order shown, so a name containing both hair_seg and
            // source counts only as hairSegPath. A later match for the same key overwrites an
            // earlier one.
            if (name.contains("hair_seg")) {
                hairSegPath = path;
            } else if (name.contains("hair_dyeing")) {
                hairDyeingPath = path;
            } else if (name.contains("model_parameter")) {
                modelParameterPath = path;
            } else if (name.contains("source")) {
                sourcePath = path;
            }
        }
    }

    /**
     * Returns false before any native call if one of the four paths is empty or one of the files
     * cannot be read. Otherwise it loads the model, stores the handle loadModel returns in netEnv,
     * and returns true.
     */
    public boolean loadModelFromBuf(AssetManager assetZFileManager, String folderPath)
        throws IOException {
        queryModelPath(folderPath);

        if (TextUtils.isEmpty(hairSegPath)) {
            SmartLog.e(TAG, "query hairSegPath fail");
            return false;
        }
        if (TextUtils.isEmpty(hairDyeingPath)) {
            SmartLog.e(TAG, "query hairDyeingPath fail");
            return false;
        }
        if (TextUtils.isEmpty(modelParameterPath)) {
            SmartLog.e(TAG, "query modelParameterPath fail");
            return false;
        }
        if (TextUtils.isEmpty(sourcePath)) {
            SmartLog.e(TAG, "query sourcePath fail");
            return false;
        }

        // All four files are read before any null check, so each one is loaded even when an
        // earlier read failed.
        final ByteBuffer bufferHairSeg = loadModelFromFile(hairSegPath);
        final ByteBuffer bufferFaceSeg = loadModelFromFile(hairDyeingPath);
        final ByteBuffer butterGuideMap = loadModelFromFile(modelParameterPath);
        final ByteBuffer bufferOpencl = loadModelFromFile(sourcePath);

        if (null == bufferHairSeg) {
            SmartLog.e(TAG, "query bufferHairSeg fail");
            return false;
        }
        if (null == bufferFaceSeg) {
            SmartLog.e(TAG, "query bufferFaceSeg fail");
            return false;
        }
        if (null == butterGuideMap) {
            SmartLog.e(TAG, "query butterGuideMap fail");
            return false;
        }
        if (null == bufferOpencl) {
            SmartLog.e(TAG, "query bufferOpencl fail");
            return false;
        }
        long loadModelStartTime = SystemClock.elapsedRealtime();
        netEnv = loadModel(assetZFileManager, bufferHairSeg, bufferFaceSeg, butterGuideMap, bufferOpencl);
        long loadModelEndTime = SystemClock.elapsedRealtime();
        SmartLog.i(TAG, "---> loadModel time = " + (loadModelEndTime - loadModelStartTime));
        return true;
    }

    /**
     * Reads the file into memory in 1024-byte chunks, then copies the bytes into a direct buffer,
     * the kind native code can address. Any exception is printed and yields null.
     */
    public ByteBuffer loadModelFromFile(String path) {
        File file = new File(path);
        ByteBuffer byteBuffer;
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            byte[] bytes = new byte[1024];
            int n;
            while ((n = fis.read(bytes)) != -1) {
                bos.write(bytes, 0, n);
            }
            fis.close();
            byte[] data = bos.toByteArray();
            bos.close();
            byteBuffer = ByteBuffer.allocateDirect(data.length).put(data);
        } catch (Exception e) {
            byteBuffer = null;
            e.printStackTrace();
        }
        return byteBuffer;
    }

    /**
     * Applies a new dye degree. The output bitmap is sized from the parcel's width and height
     * fields and filled by the native setDegree. A non-SUCCESS code returns null, and any
     * exception surfaces as a RemoteException carrying its message.
     */
    public HairDyeParcel mindSetDegree(HairDyeFrameParcel input, Bitmap colorBitmapIn, int degree)
        throws RemoteException {
        SmartLog.i(TAG, "enter mindSetDegree");
        if (input.bytes == null && input.bitmap == null) {
            throw new RemoteException("Argument:img must be mandatory");
        }
        try {
            int h = input.height;
            int w = input.width;
            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            final long runStartTime = SystemClock.elapsedRealtime();
            SmartLog.i(TAG, "mindSetDegree degree= " + degree);
            int errorCodeOfSegment = setDegree(netEnv, input.bitmap, colorBitmapIn, degree, output);
            final long runEndTime = SystemClock.elapsedRealtime();
            SmartLog.i(TAG, "---> mindSetDegree time = " + (runEndTime - runStartTime));
            if (errorCodeOfSegment != SUCCESS) {
                SmartLog.e(TAG, "mindSetDegree fail");
                return null;
            }
            return new HairDyeParcel(output);
        } catch (Exception e) {
            SmartLog.e(TAG, "mindSetDegree Exception e:  " + e.getMessage());
            throw new RemoteException(e.getMessage());
        }
    }

    /**
     * Follows the same flow as mindSetDegree but goes through the native runNet, which takes the
     * color bitmap and degree in one call; HairDyeImpl calls it for imageVideoMode 0.
     */
    public HairDyeParcel mindSporeRunNet(HairDyeFrameParcel input, Bitmap colorBitmap, int degree)
        throws RemoteException {
        SmartLog.i(TAG, "enter mindSpore runnet");
        if (input.bytes == null && input.bitmap == null) {
            throw new RemoteException("Argument:img must be mandatory");
        }
        try {
            int h = input.height;
            int w = input.width;
            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            final long runStartTime = SystemClock.elapsedRealtime();
            int errorCodeOfSegment = runNet(netEnv, input.bitmap, colorBitmap, degree, output);
            final long runEndTime = SystemClock.elapsedRealtime();
            SmartLog.i(TAG, "---> mindSporeRunnet time = " + (runEndTime - runStartTime));
            if (errorCodeOfSegment != SUCCESS) {
                SmartLog.e(TAG, "runnet fail");
                return null;
            }
            return new HairDyeParcel(output);
        } catch (Exception e) {
            SmartLog.e(TAG, "MindSpore_runnet Exception e:  " + e.getMessage());
            throw new RemoteException(e.getMessage());
        }
    }

    /**
     * Prepares the color grid for video. Sizes are read from input.bitmap itself, so a parcel
     * without a bitmap throws and becomes a RemoteException. Both bitmaps are scaled to 289x289
     * while the original width and height are passed alongside, and a failing native code is only
     * logged.
     */
    public void mindSporeUpdateGrid(HairDyeFrameParcel input, Bitmap colorBitmap)
        throws RemoteException {
        SmartLog.i(TAG, "enter mindSpore update gride video");
        if (input.bytes == null && input.bitmap == null) {
            throw new RemoteException("Argument:img must be mandatory");
        }
        try {
            int h = input.bitmap.getHeight();
            int w = input.bitmap.getWidth();
            Bitmap input289Bitmap = getSmallBitmap(input.bitmap, 289, 289);
            Bitmap colorBitmap289 = getSmallBitmap(colorBitmap, 289, 289);
            final long runStartTime = SystemClock.elapsedRealtime();
            int errorCodeOfSegment = updateGrid(netEnv, input289Bitmap, colorBitmap289, w, h);
            final long runEndTime = SystemClock.elapsedRealtime();
            SmartLog.e(TAG, "---> UpdateGride time = " + (runEndTime - runStartTime));
            if (errorCodeOfSegment != SUCCESS) {
                SmartLog.e(TAG, "runnet fail");
            }
        } catch (Exception e) {
            SmartLog.e(TAG, "mindsporeUpdateGride Exception e:  " + e.getMessage());
            throw new RemoteException(e.getMessage());
        }
    }

    /**
     * Processes one video frame using the grid set by mindSporeUpdateGrid. The full-size frame and
     * a 289x289 copy go to runNetVideo, which fills an output the size of the frame.
     */
    public HairDyeParcel mindSporeRunNetVideo(HairDyeFrameParcel input) throws RemoteException {
        SmartLog.i(TAG, "enter mindSpore runnet video");
        if (input.bytes == null && input.bitmap == null) {
            throw new RemoteException("Argument:img must be mandatory");
        }
        try {
            int h = input.bitmap.getHeight();
            int w = input.bitmap.getWidth();
            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Bitmap input289Bitmap = getSmallBitmap(input.bitmap, 289, 289);
            final long runStartTime = SystemClock.elapsedRealtime();
            SmartLog.e(TAG, "runnet enter");
            int errorCodeOfSegment = runNetVideo(netEnv, input.bitmap, input289Bitmap, output);
            final long runEndTime = SystemClock.elapsedRealtime();
            SmartLog.i(TAG, "---> mindSporeRunnetVideo time = " + (runEndTime - runStartTime));
            if (errorCodeOfSegment != SUCCESS) {
                SmartLog.e(TAG, "runnet fail");
                return null;
            }
            SmartLog.e(TAG, "runnet success");
            return new HairDyeParcel(output);
        } catch (Exception e) {
            SmartLog.e(TAG, "MindSpore_runnet Exception e:  " + e.getMessage());
            throw new RemoteException(e.getMessage());
        }
    }

    /**
     * Releases the native model; netEnv keeps its value afterwards.
     */
    public boolean mindSporeUnloadModel() {
        return unloadModel(netEnv);
    }

    public void destroy() {

    }

    /**
     * Takes the asset manager and the four direct buffers read by loadModelFromBuf, and returns
     * the handle stored in netEnv.
     */
    public native long loadModel(AssetManager assetzFile, ByteBuffer bufferHairSeg,
        ByteBuffer bufferFaceSeg, ByteBuffer butterGuideMap,
        ByteBuffer bufferOpencl);

    /**
     * Each native run method returns SUCCESS (0) after filling output and any other code on
     * failure.
     */
    public native int runNet(long netEnv, Bitmap input, Bitmap colorBitmap, int degree, Bitmap output);

    public native int updateGrid(long netEnv, Bitmap oriBitmap, Bitmap colorBitmap, int w, int h);

    public native int runNetVideo(long netEnv, Bitmap bitmap, Bitmap bitmap289, Bitmap output);

    public native int setDegree(long netEnv, Bitmap bitmap, Bitmap colorBitmap, int degree, Bitmap output);

    public native boolean unloadModel(long netEnv);
}
