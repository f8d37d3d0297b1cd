package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.download.AIModelDownloadListener;
import com.huawei.hms.videoeditor.ai.download.AIModelDownloadStrategy;

/**
 * Hair Dye Analyzer Factory is used to obtain the hair dye analyzer instance.
 *
 */
public class AIHairDyeAnalyzerFactory {
    /**
     * Built once from Factory defaults: degree 100, no color bitmap, mode 0, and the color bitmap
     * marked unchanged.
     */
    public static AIHairDyeAnalyzerSetting defaultSetting = new AIHairDyeAnalyzerSetting.Factory().create();

    public final AIApplication application;

    /**
     * These are static, so each call to getImageSegAnalyzer overwrites them for every factory
     * instance. The download failure handler reads them back through the static getters.
     */
    public static AILocalModelManager localModelManager;
    public static AIDownloadModel downloadModel;

    public AIHairDyeAnalyzerFactory(AIApplication application) {
        this.application = application;
    }

    /**
     * Obtains the hair dye analyzer factory instance.
     *
     * @return hair dye analyzer factory
     */
    @KeepOriginal
    public static AIHairDyeAnalyzerFactory getInstance() {
        return getInstance(AIApplication.getInstance());
    }

    /**
     * Obtains the hair dye analyzer factory instance.
     *
     * @return hair dye analyzer factory
     */
    @KeepOriginal
    public static AIHairDyeAnalyzerFactory getInstance(AIApplication application) {
        // Returns a new factory on every call rather than a shared instance.
        return new AIHairDyeAnalyzerFactory(application);
    }

    /**
     * Creates the default hair dye analyzer and passes it to the callback.
     *
     * @param callback callback for the download and the created analyzer
     */
    @KeepOriginal
    public void getImageSegAnalyzer(AIDownloadCallback callback) {
        getImageSegAnalyzer(defaultSetting, callback);
    }

    /**
     * Creates the hair dye analyzer with the pre-determined setting and passes it to the callback.
     *
     * @param setting the setting of analyzer
     * @param callback callback for the download and the created analyzer
     */
    @KeepOriginal
    public void getImageSegAnalyzer(AIHairDyeAnalyzerSetting setting, AIDownloadCallback callback) {
        // Both statics must be assigned before downloadModel runs, because it and the failure
        // fallback read them.
        downloadModel = new AIDownloadModel.Factory(AIHairDyeAnalyzer.MODEL_NAME).create();
        localModelManager = AILocalModelManager.getInstance();


        downloadModel(setting, callback);
    }

    /**
     * Starts the download asynchronously. The outcome reaches the callback only through the
     * success or failure handler.
     */
    public void downloadModel(AIHairDyeAnalyzerSetting setting, AIDownloadCallback callback) {
        SmartLog.d("AIHairDyeAnalyzerFactory", "begin to download model");
        AIModelDownloadStrategy downloadStrategy = new AIModelDownloadStrategy.Factory().create();
        AIModelDownloadListener modelDownloadListener = new DownloadProgressListener(this, callback);

        Task<Void> modelDownloadTask = localModelManager.downloadModel(downloadModel, downloadStrategy, modelDownloadListener);
        modelDownloadTask.addOnSuccessListener(new DownloadSuccessHandler(this, callback, setting));
        // On failure, the handler falls back to checking for a local model that is already
        // present.
        modelDownloadTask.addOnFailureListener(new DownloadFailureHandler(this, setting, callback));
    }

    /**
     * Callback for download model.
     *
     */
    @KeepOriginal
    public interface AIDownloadCallback {
        void onDownloadProgress(int progress);

        void onDownloadSuccess();

        void createAnalyzer(AIHairDyeAnalyzer analyzer);

        void onError(int errorCode, String message);
    }

    public static AILocalModelManager getLocalModelManager() {
        return localModelManager;
    }

    public static AIDownloadModel getDownloadModel() {
        return downloadModel;
    }

    public static AIApplication getApplication(AIHairDyeAnalyzerFactory factory) {
        return factory.application;
    }
}
