/*
 * Obtains a face privacy analyzer asynchronously. It starts a download of the faceprivacy model
 * and hands the outcome to listener objects that create the analyzer and report through the
 * caller's callback. On success the analyzer is created right away. On failure a fallback checks
 * for a copy already on the device and creates the analyzer from that. getFacePrivacyAnalyzer sets
 * the static model and manager before downloading, because the fallback listener reads those
 * static fields.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.download.AIModelDownloadStrategy;

@KeepOriginal
public class AIFacePrivacyAnalyzerFactory {
    public static final String TAG = "AIFacePrivacyAnalyzerFactory";
    public static final String MODEL_NAME = "faceprivacy";
    public final AIApplication application;
    /**
     * The shared setting used by the one-argument getFacePrivacyAnalyzer.
     */
    public static AIFacePrivacyAnalyzerSetting defaultSetting = new AIFacePrivacyAnalyzerSetting.Factory().create();
    /**
     * These two fields are static and overwritten on each request. LocalModelFallback reads them
     * here rather than keeping its own copies, so overlapping requests share whichever values were
     * set last.
     */
    public static AIDownloadModel mLocalModel;
    public static AILocalModelManager mLocalModelManager;

    @KeepOriginal
    public static AIFacePrivacyAnalyzerFactory getInstance() {
        return getInstance(AIApplication.getInstance());
    }

    /**
     * Returns a new factory on every call, not a shared instance.
     */
    public static AIFacePrivacyAnalyzerFactory getInstance(AIApplication application) {
        return new AIFacePrivacyAnalyzerFactory(application);
    }


    /**
     * Through the listeners in this package, a caller receives either createFacePrivacyAnalyzer
     * followed by onDownloadSuccess, or onError with code 0. When the callback is null, those
     * listeners make no calls.
     */
    @KeepOriginal
    public interface AIFacePrivacyCallback {
        /**
         * onDownloadProgress
         * @param progress download progress
         */
        void onDownloadProgress(int progress);
        /**
         * onDownloadSuccess
         */
        void onDownloadSuccess();
        /**
         * createFacePrivacyAnalyzer
         * @param analyzer created analyzer
         */
        void createFacePrivacyAnalyzer(AIFacePrivacyAnalyzer analyzer);
        /**
         * onError
         * @param errorCode error code
         * @param errorMessage error message
         */
        void onError(int errorCode, String errorMessage);
    }

    public AIFacePrivacyAnalyzerFactory(AIApplication application) {
        this.application = application;
    }
    /**
     * getFacePrivacyAnalyzer
     * @param aiFacePrivacyCallback get face privacy analyzer callback
     */
    @KeepOriginal
    public void getFacePrivacyAnalyzer(AIFacePrivacyCallback aiFacePrivacyCallback) {
        getFacePrivacyAnalyzer(defaultSetting, aiFacePrivacyCallback);
    }

    /**
     * getFacePrivacyAnalyzer
     * @param facePrivacyAnalyzerSetting analyzer setting
     * @param aiFacePrivacyCallback get face privacy analyzer callback
     */
    @KeepOriginal
    public void getFacePrivacyAnalyzer(AIFacePrivacyAnalyzerSetting facePrivacyAnalyzerSetting,
                                       AIFacePrivacyCallback aiFacePrivacyCallback) {
        // These must be set before downloadModel runs, because it reads mLocalModelManager and
        // mLocalModel.
        mLocalModel = new AIDownloadModel.Factory(MODEL_NAME).create();
        mLocalModelManager = AILocalModelManager.getInstance();
        downloadModel(facePrivacyAnalyzerSetting, aiFacePrivacyCallback);
    }

    public void downloadModel(final AIFacePrivacyAnalyzerSetting facePrivacyAnalyzerSetting,
                       final AIFacePrivacyCallback aiFacePrivacyCallback) {
        SmartLog.d(TAG, "begin to download model");
        AIModelDownloadStrategy downloadStrategy = new AIModelDownloadStrategy.Factory().create();
        DownloadProgressListener downloadProgressChecker = new DownloadProgressListener(this, aiFacePrivacyCallback);
        Task<Void> downLoadTask = mLocalModelManager.downloadModel(mLocalModel,
                downloadStrategy, downloadProgressChecker);
        // On success, the analyzer is created from the downloaded model. A failure does not end
        // the request but falls back to any model already on the device.
        downLoadTask.addOnSuccessListener(new DownloadSuccessListener(this, aiFacePrivacyCallback,
                facePrivacyAnalyzerSetting)).addOnFailureListener(new LocalModelFallback(this, facePrivacyAnalyzerSetting,
                aiFacePrivacyCallback));
    }
}
