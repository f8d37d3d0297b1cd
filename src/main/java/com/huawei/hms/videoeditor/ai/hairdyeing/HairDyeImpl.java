/*
 * Exposes the native hair dyeing engine through a binder stub as one shared instance. initialize
 * unwraps the caller's Context, creates a fresh HMSNativateImageSegmentation and loads the models
 * from the options' folder. detect and setDegree then run frames through it and return each result
 * as a one-element list, and destroy unloads the native model. Exceptions inside these calls are
 * rethrown as RemoteException carrying only the original message.
 */
package com.huawei.hms.videoeditor.ai.hairdyeing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeFrameParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeOptionsParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemoteHairDyeDelegate;

import java.util.ArrayList;
import java.util.List;

public class HairDyeImpl extends IRemoteHairDyeDelegate.Stub {

    public static final String TAG = "HairDyeImpl";

    public static final int MODEL_LEVEL = 2;

    public Context context = null;

    public HMSNativateImageSegmentation hmsNativateImageSegmentation;

    private HairDyeImpl() { }

    /**
     * Holder is loaded on the first call, so the class loader creates the instance lazily and only
     * once.
     */
    public static HairDyeImpl getInstance() {
        return Holder.sInstance;
    }

    public static final class Holder {
        public static HairDyeImpl sInstance = new HairDyeImpl();
    }

    /**
     * Unloads the native model and clears the Context, returning 0. Before initialize has run it
     * throws a RemoteException, and the segmentation object itself stays assigned afterwards.
     */
    @KeepOriginal
    @Override
    public int destroy() throws RemoteException {
        try {
            if (hmsNativateImageSegmentation != null) {
                hmsNativateImageSegmentation.mindSporeUnloadModel();
                hmsNativateImageSegmentation.destroy();
                context = null;
            } else {
                throw new RemoteException("Argument:HMSNativateImageSegmentation must be mandatory");
            }
        } catch (Exception e) {
            throw new RemoteException(e.getMessage());
        }
        return 0;
    }

    /**
     * imageVideoMode 0 treats the frame as a still image and runs runNet with the color bitmap and
     * degree. Mode 1 treats it as video, rebuilding the grid only when isChangeColorBitmap is set
     * and then running the frame. Any other mode returns null, and a null options parcel throws
     * and surfaces as a RemoteException.
     */
    @KeepOriginal
    @Override
    public List<HairDyeParcel> detect(HairDyeFrameParcel input, HairDyeOptionsParcel imageSliceParcelIn)
            throws RemoteException {
        try {
            if (input != null) {
                if (hmsNativateImageSegmentation != null) {
                    if (imageSliceParcelIn.imageVideoMode == 0) {
                        HairDyeParcel
                                imageSliceDecteorParcel =
                                hmsNativateImageSegmentation.mindSporeRunNet(input,
                                        imageSliceParcelIn.colorBitmap, imageSliceParcelIn.degree);
                        // A null result from the native run is turned into an exception, so
                        // callers never receive a list holding null.
                        if (imageSliceDecteorParcel == null) {
                            throw new RemoteException("imageSliceDecteorParcel is null");
                        }
                        List<HairDyeParcel> data_list = new ArrayList<>();
                        data_list.add(imageSliceDecteorParcel);
                        return data_list;
                    }
                    if (imageSliceParcelIn.imageVideoMode == 1) {
                        // The grid update runs before the frame, so this frame is already
                        // processed with the updated grid.
                        if (imageSliceParcelIn.isChangeColorBitmap) {
                            hmsNativateImageSegmentation.mindSporeUpdateGrid(input, imageSliceParcelIn.colorBitmap);
                        }
                        HairDyeParcel
                                imageSliceDecteorParcel =
                                hmsNativateImageSegmentation.mindSporeRunNetVideo(input);
                        if (imageSliceDecteorParcel == null) {
                            throw new RemoteException("imageSliceDecteorParcel is null");
                        }
                        List<HairDyeParcel> data_list = new ArrayList<>();
                        data_list.add(imageSliceDecteorParcel);
                        return data_list;
                    }
                    return null;
                } else {
                    throw new RemoteException("Argument:HMSNativateImageSegmentation must be mandatory");
                }
            } else {
                throw new RemoteException("Argument:frame must be mandatory");
            }
        } catch (Exception e) {
            SmartLog.e(TAG, e.getMessage());
            throw new RemoteException(e.getMessage());
        }
    }

    /**
     * Returns 0 on success and -1 when the folder path is empty or model loading fails. The new
     * segmentation object replaces any earlier one even when -1 is returned, and its netEnv is
     * then still 0.
     */
    @KeepOriginal
    @Override
    public int initialize(IObjectWrapper wrappedContext, HairDyeOptionsParcel hairDyeOptionsParcel)
            throws RemoteException {
        boolean
                loadModelSuccess;
        // The unwrapped Context is stored first and supplies the asset manager passed to native
        // loading.
        context = (Context) ObjectWrapper.unwrap(wrappedContext);
        try {
            hmsNativateImageSegmentation = new HMSNativateImageSegmentation(context);
            String modelfolderPath = hairDyeOptionsParcel.folderPath;
            if (TextUtils.isEmpty(modelfolderPath)) {
                return -1;
            }
            loadModelSuccess =
                    hmsNativateImageSegmentation.loadModelFromBuf(context.getAssets(), modelfolderPath);
        } catch (Exception e) {
            SmartLog.e(TAG, "Initialize failed " + e.getMessage());
            throw new RemoteException("Initialize failed: " + e.getMessage());
        }
        if (!loadModelSuccess) {
            return -1;
        }
        SmartLog.i(TAG, "Initialize Success!");
        return 0;
    }

    /**
     * Re-renders the frame at a new degree through mindSetDegree and wraps the result in a
     * one-element list. A null frame or a missing engine throws a RemoteException.
     */
    @KeepOriginal
    @Override
    public List<HairDyeParcel> setDegree(HairDyeFrameParcel input, Bitmap bitmap, int degree)
        throws RemoteException {
        try {
            if (input != null) {
                if (hmsNativateImageSegmentation != null) {
                    HairDyeParcel
                        imageSliceDecteorParcel =
                        hmsNativateImageSegmentation.mindSetDegree(input,
                            bitmap, degree);
                    if (imageSliceDecteorParcel == null) {
                        throw new RemoteException("imageSliceDecteorParcel is null");
                    }
                    List<HairDyeParcel> data_list = new ArrayList<>();
                    data_list.add(imageSliceDecteorParcel);
                    return data_list;
                } else {
                    throw new RemoteException("Argument:HMSNativateImageSegmentation must be mandatory");
                }
            } else {
                throw new RemoteException("Argument:frame must be mandatory");
            }
        } catch (Exception e) {
            SmartLog.e(TAG, e.getMessage());
            throw new RemoteException(e.getMessage());
        }
    }

    /**
     * Returns the constant MODEL_LEVEL whether or not initialize has run.
     */
    @Override
    public int getModelLevel() throws RuntimeException {
        return MODEL_LEVEL;
    }
}
