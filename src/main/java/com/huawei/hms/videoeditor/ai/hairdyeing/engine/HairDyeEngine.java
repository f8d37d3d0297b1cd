/*
 * Keeps one shared hair-dye client that initializes the delegate with the caller's context and
 * options on the first analyse call, then passes each frame to the delegate's detect. Both public
 * methods are synchronized on the single instance, so loading, detection and destroy never
 * overlap, and after destroy the next analyse loads the model again.
 */
package com.huawei.hms.videoeditor.ai.hairdyeing.engine;

import android.content.Context;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.videoeditor.ai.hairdyeing.HairDyeImpl;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeFrameParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeOptionsParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemoteHairDyeDelegate;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.List;

/** The hair-dye client: loads the engine's model on first use and hands it the frames. */
public final class HairDyeEngine {
    private static final String TAG = "HairDyeEngine";
    private static final HairDyeEngine INSTANCE = new HairDyeEngine();
    private final IRemoteHairDyeDelegate delegate = HairDyeImpl.getInstance();
    private boolean initialized;

    private HairDyeEngine() {
    }

    public static HairDyeEngine getInstance() {
        return INSTANCE;
    }

    public synchronized List<HairDyeParcel> analyse(Context context, HairDyeFrameParcel frame,
            HairDyeOptionsParcel options) {
        try {
            if (!initialized) {
                // Only a return code of 0 counts as loaded; any other code leaves the flag false,
                // so the next analyse call tries to initialize again.
                initialized = delegate.initialize(ObjectWrapper.wrap(context), options) == 0;
            }
            if (!initialized) {
                SmartLog.e(TAG, "analyse|model not loaded");
                return new ArrayList<>();
            }
            List<HairDyeParcel> results = delegate.detect(frame, options);
            // Callers always get a list and never null: a null from detect, a failed load and a
            // RemoteException each end in a new empty list.
            return results == null ? new ArrayList<>() : results;
        } catch (RemoteException e) {
            SmartLog.e(TAG, "analyse|" + e.getMessage());
            return new ArrayList<>();
        }
    }

    public synchronized void destroy() {
        if (initialized) {
            try {
                delegate.destroy();
            } catch (RemoteException e) {
                SmartLog.e(TAG, "destroy|" + e.getMessage());
            }
            // The flag is cleared even when the delegate's destroy throws, so a later analyse
            // always calls initialize again.
            initialized = false;
        }
    }
}
