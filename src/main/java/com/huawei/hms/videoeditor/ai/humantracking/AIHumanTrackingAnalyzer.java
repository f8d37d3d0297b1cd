/*
 * Wraps an on-device human tracking service. create finds the locally stored model, caches one
 * analyzer per application key and setting, and initializes the remote service with the model
 * folder path. Each analysis builds an options parcel from the app bundle, the metadata pair and
 * the static folder path, turns the frame and any points into a frame parcel, and calls detect or
 * preDetect; the returned parcels are mapped to AIHumanTracking objects. The synchronous methods
 * return a SparseArray, and the async ones hand the same work to a Callable task. Because the
 * shared mFolderPath is empty until create finds a model, create must run first, and analyseFrame
 * and asyncAnalyseFrame throw until then.
 */
package com.huawei.hms.videoeditor.ai.humantracking;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.videoeditor.ai.common.AIAnalyzer;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.common.AppSettingHolder;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingFrameParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingOptionsParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingParcel;
import com.huawei.hms.videoeditor.ai.humantracking.remote.RemoteOnDeviceHumanTracking;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Human tracking detection service.
 *
 */
@KeepOriginal
public class AIHumanTrackingAnalyzer extends AIAnalyzer<AIHumanTracking> {
    /**
     * Also used as the log tag by the task classes.
     */
    public static final String TAG = "HumanTracking_SDK_AIHumanTrackingAnalyzer";

    /**
     * Every request bundle carries this key and value pair.
     */
    public static final String METADATA_NAME = "com.huawei.hms.client.service.name:video-editor-ai";

    /**
     * Put under METADATA_NAME in every request bundle: in create, in both synchronous paths and in
     * both task classes.
     */
    public static final String METADATA_VALUE = "video-editor-ai-HumanTracking:1.3.0.300";
    // Create the model name
    public static final String MODEL_NAME = "humantrack-app";

    // AppSetting setting Map
    public static Map<AppSettingHolder<AIHumanTrackingAnalyzerSetting>, AIHumanTrackingAnalyzer> appSettingHumanTrackingMap =
        new HashMap<AppSettingHolder<AIHumanTrackingAnalyzerSetting>, AIHumanTrackingAnalyzer>();

    /**
     * Supplies the request bundle and the app context for every remote call; the task classes read
     * it directly.
     */
    public AIApplication app;


    /**
     * Static, and replaced with a fresh descriptor on every create call.
     */
    public static AIDownloadModel mLocalModel;

    public static AILocalModelManager mLocalModelManager;

    /**
     * Canonical path of the model file, shared by every analyzer instance and both task classes;
     * each create that finds a model overwrites it, and it stays empty until then.
     */
    public static String mFolderPath = "";

    public AIHumanTrackingAnalyzer(AIApplication application) {
        this.app = application;
    }

    /**
     * Create an AIHumanTrackingAnalyzer instance with the specified settings. By calling the
     * {@link AIHumanTrackingAnalyzer#asyncAnalyseFrame(AIFrame)} or {@link
     * AIHumanTrackingAnalyzer#analyseFrame(AIFrame)} method, you can perform human tracking
     * detection on images.
     *
     * @param setting Customized setting.
     * @return AIHumanTrackingAnalyzer instance.
     */
    public static synchronized AIHumanTrackingAnalyzer create(AIApplication application,
        AIHumanTrackingAnalyzerSetting setting) {
        SmartLog.i(TAG, "create|Enter!");
        // The key joins the application's unique key with the setting, so a lookup with an equal
        // holder returns the analyzer cached by an earlier create.
        AppSettingHolder<AIHumanTrackingAnalyzerSetting> holder = AppSettingHolder.create(application.getUniqueKey(), setting);
        AIHumanTrackingAnalyzer humanTrackingAnalyzer = appSettingHumanTrackingMap.get(holder);

        mLocalModel = new AIDownloadModel.Factory(MODEL_NAME).create();
        mLocalModelManager = AILocalModelManager.getInstance();

        try {
            // When no model file exists, this returns the cached analyzer for the holder, which is
            // null on a first call, and skips caching, preloading and initialize.
            File modelFile = mLocalModelManager.getSyncRecentModelFile(mLocalModel);
            if (modelFile == null) {
                return humanTrackingAnalyzer;
            }
            // getCanonicalPath can throw IOException, which the catch below turns into
            // IllegalArgumentException.
            mFolderPath = modelFile.getCanonicalPath();
            SmartLog.i(TAG, "mFolderPath= " + mFolderPath);

            // An analyzer is built and cached only after a model path is known.
            if (humanTrackingAnalyzer == null) {
                humanTrackingAnalyzer = new AIHumanTrackingAnalyzer(application);
                appSettingHumanTrackingMap.put(holder, humanTrackingAnalyzer);
            }

            // Pre-activated service end
            RemoteOnDeviceHumanTracking.getInstance().preloadModule(application.getAppContext());

            Bundle bundleReq = application.toBundle();
            bundleReq.putString(METADATA_NAME, METADATA_VALUE);

            HumanTrackingOptionsParcel humanTrackingOptionsParcel =
                new HumanTrackingOptionsParcel(bundleReq, mFolderPath);
            // initialize runs on every create call, even when a cached analyzer is reused; a
            // negative result is only logged, and the analyzer is still returned.
            int res = RemoteOnDeviceHumanTracking.getInstance().initialize(humanTrackingOptionsParcel);
            if (res < 0) {
                SmartLog.e(TAG, "create|Initial failed.");
            }

        } catch (AIException | IOException exception) {
            SmartLog.e(TAG, "create AIFacePrivacyAnalyzer error: " + exception.getMessage());
            // Both AIException and IOException reach the caller as the same "Missing model."
            // error, and the original message goes only to the log.
            throw new IllegalArgumentException("Missing model.");
        }
        return humanTrackingAnalyzer;
    }

    /**
     * Stop human tracking detection and release related resources.
     */
    @KeepOriginal
    public void stop() {
        SmartLog.i(TAG, "stop|Enter!");
        try {
            // Any exception from release is logged and swallowed, so stop never throws.
            RemoteOnDeviceHumanTracking.getInstance().release(app.getAppContext());
        } catch (Exception e) {
            SmartLog.e(TAG, "exception:" + e);
        }
    }

    /**
     * Performs human tracking detection on the input {@link AIFrame} object in synchronous mode.
     *
     * @param frame {@link AIFrame} object that stores the dynamic human image.
     * @return Tracking results, keyed by their position in the result list.
     */
    @Override
    @KeepOriginal
    public SparseArray<AIHumanTracking> analyseFrame(AIFrame frame) {
        SmartLog.d(TAG, "analyseFrame|Enter!");
        if (frame == null) {
            SmartLog.e(TAG, "analyseFrame|frame is null!");
            throw new IllegalArgumentException("Missing frame.");
        }

        // Rejects use before any create call has found a model file.
        if (TextUtils.isEmpty(mFolderPath)) {
            SmartLog.e(TAG, "analyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }

        frame.initialize();
        // The frame returned here, not the caller's frame, is what convert reads.
        AIFrame useFrame = frame.getFrame(false, true);

        SparseArray<AIHumanTracking> sparseArray = new SparseArray<AIHumanTracking>();
        Bundle bundleReq = app.toBundle();
        bundleReq.putString(METADATA_NAME, METADATA_VALUE);

        // Rebuilt on every call, so it picks up the current bundle and folder path.
        HumanTrackingOptionsParcel humanTrackingOptionsParcel = new HumanTrackingOptionsParcel(bundleReq, mFolderPath);

        // Null points selects plain detection; analysePreFrame passes its points and calls
        // preDetect instead.
        HumanTrackingFrameParcel humanTrackingFrameParcel = convert(useFrame, null);

        List<HumanTrackingParcel> humanTrackingParcels =  RemoteOnDeviceHumanTracking.getInstance()
                    .detect(app.getAppContext(), humanTrackingFrameParcel, humanTrackingOptionsParcel);

        List<AIHumanTracking> results = convert(humanTrackingParcels);
        if (results.isEmpty()) {
            SmartLog.e(TAG, "analyseFrame|results is empty!");
        }

        // Keys are positions in the result list, so three results give keys 0, 1 and 2; an empty
        // result gives an empty array, and the emptiness is only logged.
        for (int index = 0; index < results.size(); index++) {
            sparseArray.put(index, results.get(index));
        }

        return sparseArray;

    }

    /**
     * Works like analyseFrame, but puts the points into the frame parcel and calls preDetect.
     * Before the call it checks only that the frame is non-null.
     */
    @KeepOriginal
    public SparseArray<AIHumanTracking> analysePreFrame(AIFrame frame, List<Point> points) {
        SmartLog.d(TAG, "analyseFrame|Enter!");
        if (frame == null) {
            SmartLog.e(TAG, "analyseFrame|frame is null!");
            throw new IllegalArgumentException("Missing frame.");
        }

        frame.initialize();
        AIFrame useFrame = frame.getFrame(false, true);

        SparseArray<AIHumanTracking> sparseArray = new SparseArray<AIHumanTracking>();
        Bundle bundleReq = app.toBundle();
        bundleReq.putString(METADATA_NAME, METADATA_VALUE);

        HumanTrackingOptionsParcel humanTrackingOptionsParcel = new HumanTrackingOptionsParcel(bundleReq, mFolderPath);

        // The points are passed as given; null gives the same parcel as analyseFrame.
        HumanTrackingFrameParcel humanTrackingFrameParcel = convert(useFrame, points);

        List<HumanTrackingParcel> humanTrackingParcels =  RemoteOnDeviceHumanTracking.getInstance()
                    .preDetect(app.getAppContext(), humanTrackingFrameParcel, humanTrackingOptionsParcel);

        List<AIHumanTracking> results = convert(humanTrackingParcels);
        if (results.isEmpty()) {
            SmartLog.e(TAG, "analyseFrame|results is empty!");
        }

        for (int index = 0; index < results.size(); index++) {
            sparseArray.put(index, results.get(index));
        }

        return sparseArray;

    }

    /**
     * Asynchronously detect human tracking information in the input {@link AIFrame} object.
     *
     * @param frame {@link AIFrame} object that stores the dynamic human image.
     * @return Task object for obtaining the human tracking detection result.
     */
    @KeepOriginal
    public Task<List<AIHumanTracking>> asyncAnalyseFrame(AIFrame frame) {
        SmartLog.d(TAG, "asyncAnalyseFrame|Enter!");
        if (frame == null) {
            SmartLog.e(TAG, "asyncAnalyseFrame|frame is null!");
            throw new IllegalArgumentException("Missing frame.");
        }

        if (TextUtils.isEmpty(mFolderPath)) {
            SmartLog.e(TAG, "asyncAnalyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }

        frame.initialize();
        AIFrame useFrame = frame.getFrame(false, true);

        // The checks and frame preparation run on the caller's thread, so a null frame or missing
        // model throws here instead of failing the task; the task itself calls detect.
        return Tasks.a(new AsyncAnalyseFrameTask(this, useFrame));
    }

    /**
     * Async form of analysePreFrame; frame checks happen here, and PreFrameAnalyseTask calls
     * preDetect with the points.
     */
    @KeepOriginal
    public Task<List<AIHumanTracking>> asyncAnalysePreFrame(AIFrame frame, List<Point> points) {
        SmartLog.d(TAG, "asyncAnalyseFrame|Enter!");
        if (frame == null) {
            SmartLog.e(TAG, "asyncAnalyseFrame|frame is null!");
            throw new IllegalArgumentException("Missing frame.");
        }

        frame.initialize();
        AIFrame useFrame = frame.getFrame(false, true);

        return Tasks.a(new PreFrameAnalyseTask(this, useFrame, points));
    }

    /**
     * Conversion result
     *
     * @param result parcels returned by the detection service
     * @return The converted tracking results; empty if the input is null.
     */
    public static final List<AIHumanTracking> convert(List<HumanTrackingParcel> result) {
        List<AIHumanTracking> detailList = new ArrayList<>();
        if (result == null) {
            SmartLog.w(TAG, "convert|result is null!");
            // A null input gives a new empty list instead of null, so callers can always call
            // isEmpty.
            return new ArrayList<AIHumanTracking>();
        }

        // Each parcel's masks and box corners are copied in order, so result i matches parcel i.
        for(int index = 0; index < result.size(); index++) {
            detailList.add(new AIHumanTracking(result.get(index).masks,
                    result.get(index).minx,
                    result.get(index).miny,
                    result.get(index).maxx,
                    result.get(index).maxy));
        }

        return detailList;
    }
    final HumanTrackingFrameParcel convert(AIFrame frame, List<Point> points) {
        // Width, height, format and quadrant (stored as rotation) come from the frame's property.
        AIFrame.Property property = frame.acquireProperty();
        HumanTrackingFrameParcel humanTrackingFrameParcel = new HumanTrackingFrameParcel();
        humanTrackingFrameParcel.width = property.getWidth();
        humanTrackingFrameParcel.height = property.getHeight();
        humanTrackingFrameParcel.format = property.getFormatType();
        humanTrackingFrameParcel.rotation = property.getQuadrant();
        ByteBuffer byteBuffer = frame.getByteBuffer();
        // bytes is left unset when the frame has no byte buffer.
        if (byteBuffer != null) {
            humanTrackingFrameParcel.bytes = byteBuffer.array();
        }
        if (frame.readBitmap() == null) {
            humanTrackingFrameParcel.bitmap = null;
        } else {
            humanTrackingFrameParcel.bitmap = frame.readBitmap();
        }

        // A null point list marks plain detection; a non-null one is what preDetect receives.
        if (points == null) {
            humanTrackingFrameParcel.point = null;
        } else {
            humanTrackingFrameParcel.point = points;
        }
        return humanTrackingFrameParcel;
    }

}
