/*
 * Runs face privacy detection on bitmaps through a shared engine singleton and turns the engine's
 * parcels into AIFacePrivacy results. create must run first. It finds the newest local model file,
 * stores its canonical path in the static mFolderPath, caches one analyzer per application key and
 * setting, and then prepares and initialises the engine. Each analyse call checks the bitmap and
 * mFolderPath, builds an options parcel from the application bundle plus the metadata pair and
 * folder path, and passes a frame parcel to the engine. Template queries, back-added faces, clear
 * and stop all go straight to the same engine instance.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.ai.common.AIAnalyzer;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.common.AppSettingHolder;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.faceprivacy.common.FacePrivacyFrameParcel;
import com.huawei.hms.videoeditor.ai.faceprivacy.common.FacePrivacyOptionsParcel;
import com.huawei.hms.videoeditor.ai.faceprivacy.common.FacePrivacyParcel;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.engine.FacePrivacyEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@KeepOriginal
public class AIFacePrivacyAnalyzer extends AIAnalyzer<AIFacePrivacy> {

    public static final String TAG = "AIFacePrivacyAnalyzer";

    public static final String MODEL_NAME = "faceprivacy";

    public static final String METADATA_VALUE = "video-editor-ai-FacePrivacy:1.3.0.300";

    public static final String METADATA_NAME = "com.huawei.hms.client.service.name:video-editor-ai";

    /**
     * Keyed by the application's unique key together with the setting. The map is only written
     * inside the synchronized create, so a repeat call with an equal key gets back the instance
     * already stored.
     */
    public static Map<AppSettingHolder<AIFacePrivacyAnalyzerSetting>, AIFacePrivacyAnalyzer>
            appSettingFacePrivacyAnalyzerMap = new HashMap<>();

    public AIApplication app;

    public AIFacePrivacyAnalyzerSetting setting;

    public static AILocalModelManager mLocalModelManager;

    public static AIDownloadModel mLocalModel;

    /**
     * Shared by all analyzers. create sets it to the model folder's canonical path, and both
     * analyse methods throw while it is still empty.
     */
    public static String mFolderPath = "";

    public AIFacePrivacyAnalyzer(AIApplication application, AIFacePrivacyAnalyzerSetting setting) {
        app = application;
        this.setting = setting;
    }

    @Override
    public SparseArray<AIFacePrivacy> analyseFrame(AIFrame frame) {
        return null;
    }

    @KeepOriginal
    public ArrayList<AIFacePrivacy> analyseFrame(Bitmap bitmap, long time) {
        SmartLog.d(TAG, "analyseFrame|Enter!");
        if (bitmap == null) {
            SmartLog.e(TAG, "analyseFrame|frame is null!");
            throw new IllegalArgumentException("Parameters error.");
        }

        if (TextUtils.isEmpty(mFolderPath)) {
            SmartLog.e(TAG, "analyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }
        // The options are rebuilt on every call, so the bundle always carries the current
        // application data plus the metadata name and value pair.
        Bundle opt = app.toBundle();
        opt.putString(METADATA_NAME, METADATA_VALUE);
        FacePrivacyOptionsParcel optionsParcel = new FacePrivacyOptionsParcel(opt, mFolderPath);
        FacePrivacyFrameParcel frameParcel = convert(bitmap, time);
        ArrayList<AIFacePrivacy> results =
            convertResult(FacePrivacyEngine.getInstance().detect(app.getAppContext(), frameParcel, optionsParcel));
        // An empty result is logged as an error but still returned, not thrown.
        if (results.isEmpty()) {
            SmartLog.e(TAG, "analyseFrame|results is empty!");
        }
        return results;
    }

    @KeepOriginal
    public Task<ArrayList<AIFacePrivacy>> asyncAnalyseFrame(final Bitmap bitmap, final long time) {
        SmartLog.d(TAG, "analyseFrame|Enter!");
        if (bitmap == null) {
            SmartLog.e(TAG, "analyseFrame|frame is null!");
            throw new IllegalArgumentException("Parameters error.");
        }

        // These checks run on the caller's thread, so a null bitmap or a missing model throws here
        // at once instead of failing the returned task.
        if (TextUtils.isEmpty(mFolderPath)) {
            SmartLog.e(TAG, "asyncAnalyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }

        // The work is wrapped in an AnalyseFrameTask that holds this analyzer, the bitmap and the
        // time.
        return com.huawei.hmf.tasks.Tasks.a(new AnalyseFrameTask(this, bitmap, time));
    }

    /**
     * convert
     *
     * @param bitmap frame image
     * @param time presentation time in microseconds
     * @return frame parcel
     */
    final FacePrivacyFrameParcel convert(Bitmap bitmap, long time) {
        FacePrivacyFrameParcel frame = new FacePrivacyFrameParcel();
        frame.bitmap = bitmap;
        frame.presentationTimeUs = time;
        return frame;
    }

    /**
     * Convert result from parcel to AIFacePrivacy.

     * @param result parcels to convert
     * @return converted faces, empty if result is null
     */
    public static final ArrayList<AIFacePrivacy> convertResult(List<FacePrivacyParcel> result) {
        long startConvert = System.currentTimeMillis();
        ArrayList<AIFacePrivacy> list = new ArrayList<AIFacePrivacy>();
        // A null input gives a fresh empty list, so callers never get null back.
        if (result == null) {
            SmartLog.w(TAG, "convert|result is null!");
            return new ArrayList<>();
        }
        // Faces keep the engine's order and every field is copied one to one. Three parcels give
        // three faces, with the first parcel becoming the first face.
        for (int i = 0; i < result.size(); i++) {
            list.add(new AIFacePrivacy(result.get(i).id,
                    result.get(i).angle,
                    result.get(i).minx,
                    result.get(i).miny,
                    result.get(i).maxx,
                    result.get(i).maxy,
                    result.get(i).feature,
                    result.get(i).faceImg,
                    result.get(i).extIds));
        }
        SmartLog.i(TAG, "convertResult timeCost: "
                + (System.currentTimeMillis() - startConvert) + "ms");
        return list;
    }

    /**
     * clear()
     */
    public void clear() {
        FacePrivacyEngine.getInstance().clear();

    }

    /**
     * stop
     */
    @KeepOriginal
    public void stop() {
        SmartLog.i(TAG, "stop|Enter!");
        try {
            // Any exception from the engine is logged and not rethrown to the caller.
            FacePrivacyEngine.getInstance().stop(app.getAppContext());
        } catch (Exception e) {
            SmartLog.e(TAG, "exception:" + e);
        }
    }

    /**
     * getAllFaceTemplates
     */
    public ArrayList<AIFacePrivacy> getAllFaceTemplates() {
        List<FacePrivacyParcel> allFaceTemps =
            FacePrivacyEngine.getInstance().getAllFaceTemplates();
        return convertResult(allFaceTemps);

    }

    /**
     * getBackAddFaces
     */
    public Map<String, ArrayList<AIFacePrivacy>> getBackAddFaces() {
        Map<String, ArrayList<AIFacePrivacy>> backAddFaces =
                new HashMap<>();
        Map<String, ArrayList<FacePrivacyParcel>> results =
                FacePrivacyEngine.getInstance().getBackAddFaces();
        // Every key is kept. A null list under a key becomes an empty list through convertResult.
        for (String key : results.keySet()) {
            backAddFaces.put(key, convertResult(results.get(key)));
        }
        return backAddFaces;

    }

    /**
     * create()
     */
    public static synchronized AIFacePrivacyAnalyzer create(AIApplication application,
                                                     AIFacePrivacyAnalyzerSetting setting) {
        SmartLog.i(TAG, "create|Enter!");

        AppSettingHolder<AIFacePrivacyAnalyzerSetting> holder = AppSettingHolder.create(application.getUniqueKey(),
                setting);

        // The lookup happens before the model check, but the cached analyzer is returned only once
        // a model path has been found.
        AIFacePrivacyAnalyzer facePrivacyAnalyzer = appSettingFacePrivacyAnalyzerMap.get(holder);

        // These static fields are replaced on every create, whether or not an analyzer is already
        // cached.
        mLocalModel = new AIDownloadModel.Factory(MODEL_NAME).create();
        mLocalModelManager = AILocalModelManager.getInstance();
        try {
            File modelPath = mLocalModelManager.getSyncRecentModelFile(mLocalModel);
            if (modelPath != null) {
                // getCanonicalPath may throw IOException, which the catch below turns into
                // IllegalArgumentException.
                mFolderPath = modelPath.getCanonicalPath();
                SmartLog.d(TAG, "mFolderPath= " + mFolderPath);
                // The analyzer is cached before the engine is initialised, so it stays in the map
                // even when init fails and null is returned.
                if (facePrivacyAnalyzer == null) {
                    facePrivacyAnalyzer = new AIFacePrivacyAnalyzer(application, setting);
                    appSettingFacePrivacyAnalyzerMap.put(holder, facePrivacyAnalyzer);
                }
                // prepare runs before init, and both run on every create, including when a cached
                // analyzer is reused.
                FacePrivacyEngine.getInstance().prepare(application.getAppContext());
                Bundle bundle = application.toBundle();
                bundle.putString(METADATA_NAME, METADATA_VALUE);
                FacePrivacyOptionsParcel optionsParcel =
                        new FacePrivacyOptionsParcel(bundle, mFolderPath);
                // A negative result means the engine is not ready, so no analyzer is returned.
                int result = FacePrivacyEngine.getInstance().init(optionsParcel);
                if (result < 0) {
                    SmartLog.e(TAG, "create|Initial failed.");
                    return null;
                }
            } else {
                // When there is no recent model file, null is returned without touching the
                // engine, the cache or mFolderPath.
                return null;
            }
        } catch (AIException | IOException e) {
            SmartLog.e(TAG, "create AIFacePrivacyAnalyzer error: " + e.getMessage());
            throw new IllegalArgumentException("Missing model.");
        }
        return facePrivacyAnalyzer;
    }
}
