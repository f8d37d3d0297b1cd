package com.huawei.hms.videoeditor.ai.download;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.impl.ModelDownloader;
import com.huawei.hms.videoeditor.ai.download.network.PathNormalizer;
import com.huawei.hms.videoeditor.ai.grs.GrsUtils;

import java.io.File;
import java.io.IOException;
import java.util.Set;

/**
 * Entry point for model downloads and lookups. Every public operation rejects a null argument with
 * IllegalArgumentException on the caller's thread, before any task is created.
 */
public class AILocalModelManager {
    /**
     * Built once when the class loads and shared by every download that is not given its own
     * strategy.
     */
    public static final AIModelDownloadStrategy defaultStrategy =
            new AIModelDownloadStrategy.Factory().create();
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a half-constructed manager.
     */
    public static volatile AILocalModelManager instance;
    public ModelDownloader modelClient;

    /**
     * Called only through getInstance, so at most once per process. GRS is initialised with the
     * app context before the downloader is built.
     */
    public AILocalModelManager(AIApplication aiApplication) {
        GrsUtils.initGrsClient(aiApplication.getAppContext());
        modelClient = new ModelDownloader(aiApplication.getAppContext());
    }

    @KeepOriginal
    public static AILocalModelManager getInstance(AIApplication aiApplication) {
        // Checked before the instance test, so a null argument throws even when the singleton
        // already exists. Once the instance exists, the argument passed on later calls is not
        // used.
        if (null == aiApplication) {
            throw new IllegalArgumentException("AILocalModelManager::getInstance param is null");
        }
        if (null == instance) {
            synchronized (AILocalModelManager.class) {
                // Second check under the lock: two threads that both passed the outer check would
                // otherwise each construct a manager.
                if (null == instance) {
                    instance = new AILocalModelManager(aiApplication);
                }
            }
        }
        return instance;
    }

    @KeepOriginal
    public static AILocalModelManager getInstance() {
        // If AIApplication.getInstance() returns null, this throws the same
        // IllegalArgumentException as the overload it calls.
        return getInstance(AIApplication.getInstance());
    }

    /**
     * Use the default download policy to download the models.
     *
     * @param remoteModel Downloaded model objects.
     * @return Download task Task
     */
    @KeepOriginal
    public Task<Void> downloadModel(AIRemoteModel remoteModel) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::downloadModel param is null");
        }
        return downloadModel(remoteModel, defaultStrategy);
    }

    /**
     * Download model
     *
     * @param remoteModel  Model object
     * @param downloadType Download strategy
     * @return Download task Task
     */
    @KeepOriginal
    public Task<Void> downloadModel(AIRemoteModel remoteModel,
        AIModelDownloadStrategy downloadType) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::downloadModel param is null");
        }
        return downloadModel(remoteModel, downloadType, null);
    }

    /**
     * Download the models according to the specified strategy.
     *
     * @param remoteModel  Model object
     * @param downloadType Download strategy
     * @param listener     Download state listener
     * @return Download task class Task
     */
    @KeepOriginal
    public Task<Void> downloadModel(AIRemoteModel remoteModel,
        AIModelDownloadStrategy downloadType, AIModelDownloadListener listener) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::downloadModel param is null");
        }
        // The null check above throws directly instead of failing the returned task.
        return Tasks.a(
            new DownloadModelTask(this, remoteModel, downloadType, listener));
    }

    /**
     * According to the model object, delete that model.
     *
     * @param remoteModel Model object
     * @return Delete task Task
     */
    @KeepOriginal
    public Task<Void> deleteModel(AIRemoteModel remoteModel) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::deleteModel param is null");
        }
        return Tasks.a(new DeleteModelTask(this, remoteModel));
    }

    /**
     * View all downloaded models based on type
     *
     * @param type Model category
     * @return Task providing the downloaded models.
     */
    @KeepOriginal
    public <T extends AIRemoteModel> Task<Set<T>> getModels(Class<T> type) {
        if (type == null) {
            throw new IllegalArgumentException("AILocalModelManager::getModels param is null");
        }
        return Tasks.a(new GetModelsTask<>(this, type));
    }

    /**
     * Checks whether the model exists locally.
     *
     * @param remoteModel Model object
     * @return Task providing whether the model exists
     */
    @KeepOriginal
    public Task<Boolean> isModelExist(AIRemoteModel remoteModel) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::isModelExist param is null");
        }
        return Tasks.a(new IsModelExistTask(this, remoteModel));
    }

    /**
     * Get model file.
     *
     * @param remoteModel RemoteModel
     * @return Task providing the model file.
     */
    @KeepOriginal
    public Task<File> getRecentModelFile(AIRemoteModel remoteModel) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::getRecentModelFile param is null");
        }
        return Tasks.a(new GetRecentModelFile(this, remoteModel));
    }

    /**
     * Get model file for sync.
     *
     * @param remoteModel Model object
     * @return Model file
     * @throws AIException when getting the model file fails.
     */
    @KeepOriginal
    public File getSyncRecentModelFile(AIRemoteModel remoteModel) throws AIException {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::getRecentModelFile param is null");
        }
        // Runs on the caller's thread; a failure in the downloader reaches the caller as
        // AIException.
        return  modelClient.getRecentModelFile(remoteModel);
    }

    /**
     * Get model file path for sync.
     *
     * @param remoteModel Model object
     * @return Model file path, or null if the path cannot be resolved
     * @throws AIException when getting the model file fails.
     */
    @KeepOriginal
    public String getSyncRecentModelPath(AIRemoteModel remoteModel) throws AIException {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::getSyncRecentModelPath param is null");
        }
        try {
            // The canonical path resolves symbolic links and "." or ".." segments. An IOException
            // here or in normalisation yields null, while an AIException from the lookup still
            // propagates.
            String recentModelFilePath = modelClient.getRecentModelFile(remoteModel).getCanonicalPath();
            return PathNormalizer.normalize(recentModelFilePath);  // Normalize the path.
        } catch (IOException e) {
            SmartLog.e("AISDK_MODEL_AILocalModelManager", "getSyncRecentModelPath error ");
            return null;
        }
    }

    public static AIModelDownloadStrategy getDefaultStrategy() {
        return defaultStrategy;
    }

    /**
     * Static accessor for code that holds only a manager reference.
     */
    public static ModelDownloader getModelClient(AILocalModelManager manager) {
        return manager.modelClient;
    }
}
