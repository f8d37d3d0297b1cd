/*
 * Serves interactive segmentation requests over a binder interface using two native engines:
 * InteractiveSegJNI handles process, and VosJNI handles memorize and segment. A single lazily
 * created instance loads the native libraries in its constructor. initialize finds the model file
 * in the given folder, creates the first engine from that file and initializes the second from the
 * folder, and only then sets the initialized flag. memorize, process and segment throw until that
 * flag is set. destroy releases both engines and clears the flag, so initialize must run again
 * before further use.
 */
package com.huawei.hms.videoeditor.ai.interactiveseg;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.interactiveseg.common.IRemoteInteractiveSegDelegate;
import com.huawei.hms.videoeditor.ai.interactiveseg.common.InteractiveSegFrameParcel;
import com.huawei.hms.videoeditor.ai.interactiveseg.common.InteractiveSegOptionsParcel;
import com.huawei.hms.videoeditor.ai.interactiveseg.common.InteractiveSegParcel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * InteractiveSegImpl Class
 *
 */
public class InteractiveSegImpl extends IRemoteInteractiveSegDelegate.Stub {

    /**
     * The tag is taken from InteractiveSegJNI's simple name, so this class logs under the same
     * name as the JNI class.
     */
    public static final String TAG = InteractiveSegJNI.class.getSimpleName();

    public static final String FILE_NAME =  "interactiveSeg" + ".ms";

    /**
     * Every mask exchanged with the native engines is FIXED_SIZE × FIXED_SIZE = 262144 bytes long.
     */
    public static final int FIXED_SIZE = 512;

    public static final int MODEL_LEVEL = 1;

    /**
     * Holds the model file path found by queryModelPath. It keeps its previous value when no file
     * matches, so create may receive an empty or earlier path.
     */
    public String FILE_PATH = "";

    public boolean initialized = false;

    public InteractiveSegJNI interactiveSegJNI = null;

    public VosJNI vosJNI = null;

    /**
     * Holder idiom: the JVM builds INTERACTIVE_SEG on the first getInstance call, once, without
     * explicit locking.
     */
    public static final class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final InteractiveSegImpl INTERACTIVE_SEG = new InteractiveSegImpl();
    }

    /**
     * get the instance
     *
     * @return InteractiveSegImpl
     */
    public static InteractiveSegImpl getInstance() {
        return Holder.INTERACTIVE_SEG;
    }

    /**
     * query model path
     *
     * @param path The model directory
     */
    private void queryModelPath(String path) throws IOException {
        // Only the top level of the folder is scanned. Each entry whose name contains
        // "interactiveSeg.ms" overwrites FILE_PATH, so with several matches the last one in
        // listFiles order wins. A missing or empty folder leaves FILE_PATH unchanged.
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            File[] listFiles = dir.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File f : listFiles) {
                    String name = f.getName();
                    String filePath = f.getCanonicalPath();
                    if (name.contains(FILE_NAME)) {
                        FILE_PATH = filePath;
                    }
                }
            }
        }
    }

    @Override
    @KeepOriginal
    public int destroy() throws RemoteException {
        try {
            if (interactiveSegJNI != null) {
                interactiveSegJNI.destroy();
            }
            if (vosJNI != null) {
                vosJNI.free();
            }
            // Clearing the flag makes memorize, process and segment throw until initialize
            // succeeds again.
            initialized = false;
            SmartLog.e(TAG, "destroy success!");
        } catch (Exception exception) {
            throw new RemoteException(exception.getMessage());
        }
        return 0;
    }

    @Override
    @KeepOriginal
    public int initialize(InteractiveSegOptionsParcel initializeOptionsParcel) throws RemoteException {
        String modelFolderPath = initializeOptionsParcel.folderPath;
        try {
            // An empty folder path, or an IOException from resolving a canonical path, returns -1
            // without touching either engine or the flag.
            if (TextUtils.isEmpty(modelFolderPath)) {
                return -1;
            }
            queryModelPath(modelFolderPath);
        } catch (IOException e) {
            SmartLog.e(TAG, "queryModelPath exception " + e.getMessage());
            return -1;
        }
        try {
            // The order matters: FILE_PATH is only set by the scan above. A nonzero code from
            // either native step returns -1 and leaves initialized false, while exceptions are
            // rethrown as RemoteException.
            int result = interactiveSegJNI.create(FILE_PATH);
            if (result != 0) {
                SmartLog.e(TAG, "interactiveSegJNI create Model failed");
                return -1;
            }
            result = vosJNI.init(modelFolderPath);
            if (result != 0) {
                SmartLog.e(TAG, "vosJNI init Model failed");
                return -1;
            }
            initialized = true;
        } catch (Exception e) {
            SmartLog.e(TAG, "Initialize failed " + e.getMessage());
            throw new RemoteException("Initialize failed: " + e.getMessage());
        }
        SmartLog.i(TAG, "Initialize Success!");
        return 0;
    }

    @Override
    @KeepOriginal
    public List<InteractiveSegParcel> memorize(InteractiveSegFrameParcel interactiveSegFrameParcel) throws RemoteException {
        SmartLog.d(TAG, "memorize Enter!");
        if (!initialized) {
            SmartLog.e(TAG, "not initialized!");
            throw new RemoteException("Argument: not initialized");
        }
        if (interactiveSegFrameParcel == null) {
            SmartLog.e(TAG, "memorize frame is null");
            throw new RemoteException("Argument:frame must be mandatory");
        }
        // The caller's bitmap is not passed directly; a mutable ARGB_8888 copy goes to the native
        // call.
        Bitmap bitmap = interactiveSegFrameParcel.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        byte[] maskOrigin = interactiveSegFrameParcel.mask;
        // The mask is cut or zero-padded to exactly 262144 bytes. For example, a 300000-byte mask
        // keeps its first 262144 bytes, and a 100000-byte mask gains 162144 trailing zeros.
        byte[] mask = Arrays.copyOfRange(maskOrigin, 0, FIXED_SIZE * FIXED_SIZE);
        List<InteractiveSegParcel> interactiveSegParcelList = new ArrayList<>();
        Long aiStartTime = System.currentTimeMillis();
        int result = vosJNI.memorize(bitmap, mask);
        Long aiEndTime = System.currentTimeMillis();
        Long aiCostTime = aiEndTime - aiStartTime;
        SmartLog.i(TAG, "memorize aiTimeCost: " + aiCostTime + "ms");
        // A nonzero native code is only logged; the caller receives it in the parcel next to the
        // mask instead of an exception.
        if (result != 0) {
            SmartLog.e(TAG, "memorize error, processResult = " + result);
        }
        // The returned list always holds exactly one parcel: the same mask array that was passed
        // to the native call, plus its result code.
        InteractiveSegParcel interactiveSegParcel = new InteractiveSegParcel(mask, result);
        interactiveSegParcelList.add(interactiveSegParcel);
        return interactiveSegParcelList;
    }

    @Override
    @KeepOriginal
    public List<InteractiveSegParcel> process(InteractiveSegFrameParcel interactiveSegFrameParcel) throws RemoteException {
        SmartLog.d(TAG, "process Enter!");
        if (!initialized) {
            SmartLog.e(TAG, "not initialized!");
            throw new RemoteException("Argument: not initialized");
        }
        if (interactiveSegFrameParcel == null) {
            SmartLog.e(TAG, "process frame is null");
            throw new RemoteException("Argument:frame must be mandatory");
        }
        Bitmap bitmap = interactiveSegFrameParcel.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        byte[] maskOrigin = interactiveSegFrameParcel.mask;
        // Same normalisation as memorize: the mask becomes exactly 262144 bytes before the native
        // call.
        byte[] mask = Arrays.copyOfRange(maskOrigin, 0, FIXED_SIZE * FIXED_SIZE);
        List<InteractiveSegParcel> interactiveSegParcelList = new ArrayList<>();
        Long aiStartTime = System.currentTimeMillis();
        // Unlike memorize and segment, this step goes to the InteractiveSegJNI engine.
        int result = interactiveSegJNI.process(bitmap, mask);
        Long aiEndTime = System.currentTimeMillis();
        Long aiCostTime = aiEndTime - aiStartTime;
        SmartLog.i(TAG, "process aiTimeCost: " + aiCostTime + "ms");
        if (result != 0) {
            SmartLog.e(TAG, "process error, processResult = " + result);
        }
        InteractiveSegParcel interactiveSegParcel = new InteractiveSegParcel(mask, result);
        interactiveSegParcelList.add(interactiveSegParcel);
        return interactiveSegParcelList;
    }

    @Override
    @KeepOriginal
    public List<InteractiveSegParcel> segment(InteractiveSegFrameParcel interactiveSegFrameParcel) throws RemoteException {
        SmartLog.d(TAG, "segment Enter!");
        if (!initialized) {
            SmartLog.e(TAG, "not initialized!");
            throw new RemoteException("Argument: not initialized");
        }
        if (interactiveSegFrameParcel == null) {
            SmartLog.e(TAG, "segment frame is null");
            throw new RemoteException("Argument:frame must be mandatory");
        }
        // segment does not read the frame's mask. It passes a fresh zero-filled 262144-byte array
        // with the frame's byteBuffer, width and height, and returns that array with the result
        // code.
        byte[] mask = new byte[FIXED_SIZE * FIXED_SIZE];
        List<InteractiveSegParcel> interactiveSegParcelList = new ArrayList<>();
        Long aiStartTime = System.currentTimeMillis();
        int result = vosJNI.segment(interactiveSegFrameParcel.byteBuffer, mask,
                interactiveSegFrameParcel.width,
                interactiveSegFrameParcel.height);
        Long aiEndTime = System.currentTimeMillis();
        Long aiCostTime = aiEndTime - aiStartTime;
        SmartLog.i(TAG, "segment aiTimeCost: " + aiCostTime + "ms");
        if (result != 0) {
            SmartLog.e(TAG, "segment error, segmentResult = " + result);
        }
        InteractiveSegParcel interactiveSegParcel = new InteractiveSegParcel(mask, result);
        interactiveSegParcelList.add(interactiveSegParcel);
        return interactiveSegParcelList;
    }

    @Override
    public int getModelLevel() throws RuntimeException {
        // Reports the constant 1 and does not depend on initialization state.
        return MODEL_LEVEL;
    }

    /**
     * The constructor is private, so Holder is the only creator. All three native libraries are
     * loaded here, before VosJNI is constructed.
     */
    private InteractiveSegImpl() {
        interactiveSegJNI = new InteractiveSegJNI();
        interactiveSegJNI.loadLibrary();
        vosJNI = new VosJNI();
    }

}
