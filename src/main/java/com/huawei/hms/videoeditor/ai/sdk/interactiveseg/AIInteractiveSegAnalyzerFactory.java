/*
 * Starts a download of the "interactiveseg" model through the AILocalModelManager singleton. It
 * attaches listener objects to the download task that report progress, success and failure to the
 * caller's callback. The model and the manager sit in static fields that every
 * getInteractiveSegAnalyzer call overwrites, and they can be read through getModel and
 * getModelManager. Each factory carries a default setting, returned by getAnalyzerSetting.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.download.AIModelDownloadStrategy;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.imageedit.AIDownloadModel;

/** Downloads the interactive-segmentation model, or falls back to one on the device, then makes the analyzer. */
public class AIInteractiveSegAnalyzerFactory {
    public static final String MODEL_NAME = "interactiveseg";
    /**
     * Shared by all factories and null until the first getInteractiveSegAnalyzer call, so
     * getModelManager returns null before then.
     */
    public static AILocalModelManager mLocalModelManager;
    public static AIRemoteModel mLocalModel;
    public final AIApplication application;
    public final AIInteractiveSegAnalyzerSetting setting;

    public AIInteractiveSegAnalyzerFactory(AIApplication application, AIInteractiveSegAnalyzerSetting setting) {
        this.application = application;
        this.setting = setting;
    }

    /**
     * Each call builds a new factory, so no instance is shared between callers.
     */
    public static AIInteractiveSegAnalyzerFactory getInstance() {
        return getInstance(AIApplication.getInstance());
    }

    public static AIInteractiveSegAnalyzerFactory getInstance(AIApplication application) {
        // The setting has no options and every instance equals every other, so a fresh one here
        // behaves like any other.
        return new AIInteractiveSegAnalyzerFactory(application, new AIInteractiveSegAnalyzerSetting.Factory().create());
    }

    /**
     * The caller receives download progress, download success, the created analyzer, or an error
     * code and message.
     */
    public interface AIInteractiveSegCallback {
        void onDownloadProgress(int progress);

        void onDownloadSuccess();

        void createInteractiveSegAnalyzer(AIInteractiveSegAnalyzer analyzer);

        void onError(int errorCode, String errorMessage);
    }

    public void getInteractiveSegAnalyzer(AIInteractiveSegCallback callback) {
        mLocalModel = new AIDownloadModel.Factory(MODEL_NAME).create();
        mLocalModelManager = AILocalModelManager.getInstance();
        // The download is started before the listeners are attached. The success and failure
        // listeners both go on this same task, so only one of them runs for a given outcome.
        Task<Void> task = mLocalModelManager.downloadModel(mLocalModel, new AIModelDownloadStrategy.Factory().create(),
                new AnalyzerDownloadProgressListener(this, callback));
        task.addOnSuccessListener(new ModelDownloadSuccessListener(this, callback))
                .addOnFailureListener(new LocalModelFallbackListener(this, callback));
    }

    public static AILocalModelManager getModelManager() {
        return mLocalModelManager;
    }

    public static AIRemoteModel getModel() {
        return mLocalModel;
    }

    public static AIInteractiveSegAnalyzerSetting getAnalyzerSetting(AIInteractiveSegAnalyzerFactory factory) {
        return factory.setting;
    }
}
