package com.huawei.hms.videoeditor.ai.humantracking.remote;

import android.content.Context;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.dynamic.IInitializer;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingFrameParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingOptionsParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.IRemoteHumanTrackingDelegate;
import com.huawei.hms.videoeditor.ai.internal.client.adapter.AvailableAdapterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton client for the remote human tracking delegate. Methods that read or write initialized
 * are synchronized on this instance. getModelLevel is not, and it reads no fields.
 */
public class RemoteOnDeviceHumanTracking {
    /**
     * Becomes true only after the delegate's initialize returns 0. release sets it back to false.
     */
    public boolean initialized = false;
    private static final RemoteOnDeviceHumanTracking INSTANCE = new RemoteOnDeviceHumanTracking();

    private RemoteOnDeviceHumanTracking() {
    }

    public static RemoteOnDeviceHumanTracking getInstance() {
        return INSTANCE;
    }

    /**
     * Description: human tracking detection
     *
     * @param context  {@link Context}
     * @param frame    {@link HumanTrackingFrameParcel}
     * @param settings {@link HumanTrackingOptionsParcel}
     * @return This method returns a List<{@link HumanTrackingParcel}.These are the human tracking results.
     */
    public synchronized List<HumanTrackingParcel> detect(Context context, HumanTrackingFrameParcel frame, HumanTrackingOptionsParcel settings) {
        return detectFromRemote(context, frame, settings, "detect");
    }

    /**
     * Description: human tracking pre detection
     *
     * @param context  {@link Context}
     * @param frame    {@link HumanTrackingFrameParcel}
     * @param settings {@link HumanTrackingOptionsParcel}
     * @return This method returns a List<{@link HumanTrackingParcel}.These are the human tracking results.
     */
    public synchronized List<HumanTrackingParcel> preDetect(Context context, HumanTrackingFrameParcel frame, HumanTrackingOptionsParcel settings) {
        return detectFromRemote(context, frame, settings, "preDetect");
    }

    /**
     * Shared by detect and preDetect. Every failure returns a new empty list instead of null:
     * module unavailable, failed initialization, no delegate, wrong delegate type, unknown
     * methodName, or a remote exception.
     */
    private List<HumanTrackingParcel> detectFromRemote(Context context, HumanTrackingFrameParcel frame, HumanTrackingOptionsParcel settings, String methodName) {
        SmartLog.d("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                "detectFromRemote|Enter!");
        // Checked on every call and before initialization. If the module becomes unavailable,
        // detection stops even after a successful initialize.
        boolean availableLoad = AvailableAdapterManager.getInstance().isAvailable(context, RemoteHumanTrackingInitializer.getInstance());
        if (!availableLoad) {
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    "detectFromRemote|APK is not available, return!");
            return new ArrayList<>();
        }

        // Initializes lazily with the settings of the first call. Later calls reuse that setup,
        // even with different settings, until release.
        if (!initialized) {
            int remoteInitializeError = initialize(settings);
            // initialize returns only 0 or -1, so this test is true exactly on success.
            if (remoteInitializeError >= 0) {
                initialized = true;
            }
        }

        // Checked again because the initialization above may just have failed.
        if (!initialized) {
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    "detectFromRemote|is not initialed, return!");
            return new ArrayList<>();
        }

        IInterface delegate = RemoteHumanTrackingInitializer.getInstance().getDynamicDelegate();
        if (delegate == null) {
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    "detectFromRemote|delegate is null, return!");
            return new ArrayList<>();
        }

        try {
            // A delegate of any other type falls through to the empty result.
            if (delegate instanceof IRemoteHumanTrackingDelegate) {
                // methodName must be exactly "detect" or "preDetect". Any other value gives an
                // empty list.
                if (methodName.equals("detect")) {
                    return ((IRemoteHumanTrackingDelegate) delegate).detect(frame, settings);
                } else if (methodName.equals("preDetect")) {
                    return ((IRemoteHumanTrackingDelegate) delegate).preDetect(frame, settings);
                }
            }
        } catch (Exception e) {
            // Remote failures are logged and not thrown, so the caller sees an empty list.
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    StringBuilderUtils.newStringBuilder("detectFromRemote|has exception: ").append(e).toString());
        }
        return new ArrayList<>();
    }

    /**
     * Description: Release the detector resources.
     *
     * @param context Context
     */
    public synchronized void release(Context context) {
        SmartLog.i("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                "release|Enter!");
        // destroy runs only when initialized. The flag is cleared even if destroy failed, so the
        // next detection initializes again.
        if (initialized) {
            destroy();
            initialized = false;
        }
        // The adapter and the initializer are released every time, whether or not tracking was
        // ever initialized.
        AvailableAdapterManager.getInstance().release(context);
        RemoteHumanTrackingInitializer.getInstance().release();
    }

    /**
     * Logs and returns when there is no delegate, and remote errors are logged, not thrown. It
     * does not clear initialized; release does that.
     */
    public synchronized void destroy() {
        SmartLog.i("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                "destroy|Enter!");
        IInterface delegate = RemoteHumanTrackingInitializer.getInstance().getDynamicDelegate();
        if (delegate == null) {
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    "destroy|delegate is null, return!");
            return;
        }

        try {
            if (delegate instanceof IRemoteHumanTrackingDelegate) {
                ((IRemoteHumanTrackingDelegate) delegate).destroy();
            }
        } catch (Exception e) {
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    StringBuilderUtils.newStringBuilder("destroy|has exception: ").append(e).toString());
        }
    }

    /**
     * Returns 0 on success or when already initialized, and -1 otherwise. Any nonzero code from
     * the remote side becomes -1.
     */
    public synchronized int initialize(HumanTrackingOptionsParcel settings) {
        if (initialized) {
            return 0;
        }

        SmartLog.i("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                "initialize|[1.3.0.300]");
        IInitializer initializer = RemoteHumanTrackingInitializer.getInstance();
        IInterface delegate = initializer.getDynamicDelegate();
        if (delegate == null) {
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    "initialize|delegate is null!");
            return -1;
        }

        try {
            // The delegate gets the module's dynamic context, wrapped for the binder call, not the
            // caller's context.
            IObjectWrapper dynamicContext = ObjectWrapper.wrap(initializer.getDynamicContext());
            // Stays -1 when the delegate has another type, which counts as failure.
            int error = -1;
            if (delegate instanceof IRemoteHumanTrackingDelegate) {
                error = ((IRemoteHumanTrackingDelegate) delegate).initialize(dynamicContext, settings);
            }
            if (error == 0) {
                // 初始化成功
                initialized = true;
                SmartLog.i("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                        "initialize|success!");
                return error;
            }
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    StringBuilderUtils.newStringBuilder("initialize|failure ").append(error).toString());
        } catch (Exception e) {
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    "initialize|has exception: " + e);
        }
        return -1;
    }

    /**
     * Not synchronized. Returns -1 when there is no delegate. Returns 1 when the delegate has
     * another type or the remote call throws.
     */
    public int getModelLevel() {
        SmartLog.i("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                StringBuilderUtils.newStringBuilder("getModelLevel").toString());
        IInterface delegate = RemoteHumanTrackingInitializer.getInstance().getDynamicDelegate();
        if (delegate == null) {
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    StringBuilderUtils.newStringBuilder("getModelLevel|delegate is null, return!").toString());
            return -1;
        }

        try {
            if (delegate instanceof IRemoteHumanTrackingDelegate) {
                return ((IRemoteHumanTrackingDelegate) delegate).getModelLevel();
            }
        } catch (Exception e) {
            SmartLog.e("HumanTracking_SDK_RemoteOnDeviceHumanTracking",
                    StringBuilderUtils.newStringBuilder("getModelLevel|has exception: ").append(e).toString());
        }
        return 1;
    }

    /**
     * 预先下载远端Ai能力
     *
     * @param context Context
     */
    public synchronized void preloadModule(Context context) {
        // Runs the initializer's initial step first, then lets the adapter manager start a
        // download if needed.
        RemoteHumanTrackingInitializer.getInstance().initial(context);
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, RemoteHumanTrackingInitializer.getInstance());
    }
}
