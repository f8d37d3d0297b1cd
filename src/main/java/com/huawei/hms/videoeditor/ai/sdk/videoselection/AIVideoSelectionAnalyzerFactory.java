/*
 * Gets the "videoselection" model the same way: getVideoSelectionAnalyzer starts its download
 * through the AILocalModelManager singleton and reports progress through DownloadProgressListener.
 * The chosen setting is passed to both the success listener and the failure listener. The model
 * and the manager are static and overwritten by every call, and getModel and getModelManager
 * expose them. getAnalyzerContext exposes a factory's application.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.download.AIModelDownloadStrategy;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.imageedit.AIDownloadModel;

/** Downloads the video-selection model, or falls back to one on the device, then makes the analyzer. */
public class AIVideoSelectionAnalyzerFactory {
    public static final String MODEL_NAME = "videoselection";
    /**
     * Shared by all factories and null until the first getVideoSelectionAnalyzer call.
     */
    public static AILocalModelManager mLocalModelManager;
    public static AIRemoteModel mLocalModel;
    public final AIApplication application;

    public AIVideoSelectionAnalyzerFactory(AIApplication application) {
        this.application = application;
    }

    /**
     * Each call builds a new factory, with AIApplication.getInstance() as its application.
     */
    public static AIVideoSelectionAnalyzerFactory getInstance() {
        return getInstance(AIApplication.getInstance());
    }

    public static AIVideoSelectionAnalyzerFactory getInstance(AIApplication application) {
        return new AIVideoSelectionAnalyzerFactory(application);
    }

    public interface AIVideoSelectionCallback {
        void onDownloadProgress(int progress);

        void onDownloadSuccess();

        void createVideoSelectionAnalyzer(AIVideoSelectionAnalyzer analyzer);

        void onError(int errorCode, String errorMessage);
    }

    public void getVideoSelectionAnalyzer(AIVideoSelectionCallback callback) {
        // The setting has no options and all instances compare equal, so this default is the same
        // as any setting a caller could pass.
        getVideoSelectionAnalyzer(new AIVideoSelectionAnalyzerSetting.Factory().create(), callback);
    }

    public void getVideoSelectionAnalyzer(AIVideoSelectionAnalyzerSetting setting, AIVideoSelectionCallback callback) {
        mLocalModel = new AIDownloadModel.Factory(MODEL_NAME).create();
        mLocalModelManager = AILocalModelManager.getInstance();
        // Both statics are set before this call, so getModel and getModelManager already return
        // the new values while the download runs.
        Task<Void> task = mLocalModelManager.downloadModel(mLocalModel, new AIModelDownloadStrategy.Factory().create(),
                new DownloadProgressListener(this, callback));
        // The setting reaches both outcomes, so either path can go on to create an analyzer with
        // it.
        task.addOnSuccessListener(new ModelDownloadSuccessListener(this, callback, setting))
                .addOnFailureListener(new ModelDownloadFailureListener(this, setting, callback));
    }

    public static AILocalModelManager getModelManager() {
        return mLocalModelManager;
    }

    public static AIRemoteModel getModel() {
        return mLocalModel;
    }

    public static AIApplication getAnalyzerContext(AIVideoSelectionAnalyzerFactory factory) {
        return factory.application;
    }
}
