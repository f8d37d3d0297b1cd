package com.huawei.hms.videoeditor.ai.humantracking;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.download.AIModelDownloadStrategy;

/**
 * Creates human tracking analyzer instances asynchronously
 * <p>
 * 异步创建人体追踪分析器实例
 *
 */
@KeepOriginal
public class AIHumanTrackingAnalyzerFactory {

    /**
     * Same model name that AIHumanTrackingAnalyzer.create looks up, so the two must match.
     */
    public static final String MODEL_NAME = "humantrack-app";

    public static final String TAG = "AIHumanTrackingAnalyzerFactory";

    public static AILocalModelManager mLocalModelManager;

    public static AIDownloadModel mLocalModel;

    /**
     * Default setting shared by all factories, used by the callback-only overload.
     */
    public static AIHumanTrackingAnalyzerSetting defaultSetting =
            new AIHumanTrackingAnalyzerSetting.Factory().create();

    public final AIApplication application;

    public AIHumanTrackingAnalyzerFactory(AIApplication application) {
        this.application = application;
    }

    /**
     * Get an instance
     * <p>
     * 获取实例
     *
     * @return AIHumanTrackingAnalyzerFactory instance
     */
    @KeepOriginal
    public static AIHumanTrackingAnalyzerFactory getInstance() {
        return getInstance(AIApplication.getInstance());
    }

    /**
     * A new factory is built on every call; none is cached.
     */
    public static AIHumanTrackingAnalyzerFactory getInstance(AIApplication application) {
        return new AIHumanTrackingAnalyzerFactory(application);
    }

    /**
     * Get an instance asynchronously using the default setting
     *
     * @param callback receives the download progress and the created analyzer
     */
    @KeepOriginal
    public void getHumanTrackingAnalyzer(AIHumanTrackingCallback callback) {
        this.getHumanTrackingAnalyzer(defaultSetting, callback);
    }

    /**
     * Get an instance asynchronously
     *
     * @param callback receives the download progress and the created analyzer
     */
    @KeepOriginal
    public void getHumanTrackingAnalyzer(AIHumanTrackingAnalyzerSetting setting, AIHumanTrackingCallback callback) {
        // Describe the model to download
        mLocalModel = new AIDownloadModel.Factory(MODEL_NAME).create();
        // Obtains the AILocalModelManager instance.
        mLocalModelManager = AILocalModelManager.getInstance();
        downloadModel(setting, callback);
    }

    @KeepOriginal
    public interface AIHumanTrackingCallback {
        void onDownloadProgress(int alreadyDownLength);

        /**
         * Called when the model is missing or an error occurs
         *
         * @param errorCode errorCode
         * @param errorMessage errorMessage
         */
        void onError(int errorCode, String errorMessage);

        /**
         * Called after the model is available and the analyzer has been created
         */
        void onDownloadSuccess();

        /**
         * Receives the created analyzer instance
         *
         * @param humanTrackingAnalyzer instance
         */
        void createHumanTrackingAnalyzer(AIHumanTrackingAnalyzer humanTrackingAnalyzer);
    }

    /**
     * The success listener and the download context get the same callback and setting, so the
     * analyzer is created with the setting passed here.
     */
    public void downloadModel(AIHumanTrackingAnalyzerSetting setting, AIHumanTrackingCallback callback) {

        SmartLog.d(TAG, "begin to download model");
        AIModelDownloadStrategy downloadStrategy = new AIModelDownloadStrategy.Factory().create();

        DownloadProgressListener modelDownloadListener = new DownloadProgressListener(this, callback);

        Task<Void> task = mLocalModelManager.downloadModel(mLocalModel, downloadStrategy, modelDownloadListener);

        DownloadContext checkerContext = new DownloadContext(this, setting, callback);

        task.addOnSuccessListener(new DownloadSuccessListener(this, callback, setting));
        task.addOnFailureListener(checkerContext);
    }
}
