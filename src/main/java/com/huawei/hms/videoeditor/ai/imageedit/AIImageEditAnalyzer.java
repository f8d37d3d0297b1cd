/*
 * Public image-edit API that keeps one analyzer per app key and settings pair, finds the
 * downloaded "imageedit" model folder, and forwards frames and filter requests to a shared remote
 * image-edit singleton. create stores the folder in the static mFolderPath and preloads and
 * initializes the remote module; the analyse methods refuse to run while that path is empty. The
 * filter helpers first place an AIImageParameter on the singleton and then call analyseFrame, so
 * that parameter is shared by all analyzers. Remote parcels are converted to AIImageEdit and
 * indexed from 0. stop tears the remote module down under its lock.
 */
package com.huawei.hms.videoeditor.ai.imageedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.imageedit.remote.RemoteImageEditInitializer;
import com.huawei.hms.mlsdk.imageedit.remote.RemoteOnDeviceImageEdit;
import com.huawei.hms.videoeditor.ai.common.AIAnalyzer;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.common.AppSettingHolder;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.imageedit.common.ImageEditOptionsParcel;
import com.huawei.hms.videoeditor.ai.imageedit.common.ImageEditParcel;
import com.huawei.hms.videoeditor.ai.internal.client.adapter.AvailableAdapterManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Image Edit API
 *
 */
@KeepOriginal
public class AIImageEditAnalyzer extends AIAnalyzer<AIImageEdit> {
    public static final String TAG = "ImageEdit_SDK_MLImageEditAnalyzer";

    /**
     * Paired with METADATA_NAME and added to every app bundle before an options parcel is built.
     */
    public static final String METADATA_VALUE = "ml-computer-vision-ImageEdit:1.3.0.300";

    public static final String METADATA_NAME = "com.huawei.hms.client.service.name:ml-computer-vision";

    /**
     * Static cache keyed by the app's unique key together with the settings. Only create reads or
     * writes it, under the class lock. An entry is added only when a model file is found, and
     * nothing shown removes one.
     */
    public static Map<AppSettingHolder<AIImageEditAnalyzerSetting>, AIImageEditAnalyzer> appSettingImageEditMap
            = new HashMap<>();

    /**
     * Already lowercase, so getModelName on the model built from it returns the same text.
     */
    public static final String MODEL_NAME = "imageedit";

    /**
     * Apply filter mode
     */
    public static final int MODE_APPLY_FILTER = 0;

    /**
     * Mode generating filter
     */
    public static final int MODE_GENERATE_FILTER = 1;

    /**
     * Imitate filter mode
     */
    public static final int MODE_IMITATE_FILTER = 2;

    /**
     * The dehaze image mode
     */
    public static final int MODE_DEHAZE_IMAGE = 3;

    /**
     * The enhance image mode
     */
    public static final int MODE_ENHANCE_IMAGE = 4;

    /**
     * The regulate mode
     */
    public static final int MODE_REGULATE = 5;

    /**
     * The texture id filter mode
     */
    public static final int MODE_TEXTURE_ID_FILTER = 7;

    /**
     * Mode of art generation filter
     */
    public static final int MODE_ART_GENERATE_FILTER = 8;

    /**
     * Mode of art apply filter
     */
    public static final int MODE_APPLY_ART_FILTER = 9;

    /**
     * These static fields are shared by every analyzer, and each call to create overwrites the
     * model and the manager.
     */
    public static AIDownloadModel mLocalModel;
    public AIImageEditAnalyzerSetting setting;
    public AIApplication app;
    /**
     * Empty until a create call finds the model. A later create that finds no model leaves the
     * earlier path in place.
     */
    public static String mFolderPath = "";
    public static AILocalModelManager mLocalModelManager;

    /**
     * Public, so building an analyzer here skips the cache and leaves mFolderPath untouched.
     */
    public AIImageEditAnalyzer(AIApplication application, AIImageEditAnalyzerSetting setting) {
        this.app = application;
        this.setting = setting;
    }

    /**
     * Copies each parcel's bitmap, filter bytes and success flag in order. A null list gives an
     * empty list, so callers never see null.
     */
    public static final List<AIImageEdit> convert(List<ImageEditParcel> results) {
        List<AIImageEdit> imageEdits = new ArrayList<>();
        if (results == null) {
            SmartLog.w(TAG, "convert|result is null!");
            return new ArrayList<>();
        }

        for (int i = 0; i < results.size(); i++) {
            imageEdits.add(new AIImageEdit(results.get(i).bitmap, results.get(i).filterBytes, results.get(i).isSuccess));
        }
        return imageEdits;
    }

    /**
     *  Creates an {@link AIImageEditAnalyzer} appropriate for analysing images according to the given
     *  settings. If an {@link AIImageEditAnalyzer} is already held for the given settings the instance
     *  will be reused and the settings will not be applied.
     *
     *  @param application The application for which to obtain the image edit analyzer.
     *  @param settings The settings according to which to configure the analyzer.
     */
    @KeepOriginal
    public synchronized static AIImageEditAnalyzer create(AIApplication application, AIImageEditAnalyzerSetting settings) {
        SmartLog.i(TAG, "create|Enter!");
        // Holder equality decides reuse: the same app key with equal settings returns the cached
        // analyzer.
        AppSettingHolder<AIImageEditAnalyzerSetting> holder = AppSettingHolder.create(application.getUniqueKey(), settings);
        // The lookup comes before the model check, so a cached analyzer can still be returned when
        // no model file is found.
        AIImageEditAnalyzer stillEdit = appSettingImageEditMap.get(holder);
        mLocalModel = new AIDownloadModel.Factory(MODEL_NAME).create();
        mLocalModelManager = AILocalModelManager.getInstance();
        try {
            File syncRecentModelFile = mLocalModelManager.getSyncRecentModelFile(mLocalModel);
            // With no model file the rest is skipped and the looked-up value is returned. On a
            // first call with no downloaded model that value is null.
            if (syncRecentModelFile != null) {
                mFolderPath = syncRecentModelFile.getCanonicalPath();
                SmartLog.e(TAG, "mFolderPath= " + mFolderPath);
                // A new analyzer is created only on a cache miss. A cached one keeps the settings
                // it was first built with.
                if (stillEdit == null) {
                    stillEdit = new AIImageEditAnalyzer(application, settings);
                    appSettingImageEditMap.put(holder, stillEdit);
                }
                // Preload and initialize run on every create, even on a cache hit, using the
                // analyzer mode from this call's settings.
                RemoteOnDeviceImageEdit.SingletonHolder.INSTANCE.preloadModule(application.getAppContext());
                Bundle appBundle = application.toBundle();
                appBundle.putString(METADATA_NAME, METADATA_VALUE);

                ImageEditOptionsParcel options = new ImageEditOptionsParcel(
                        appBundle,
                        settings.getAnalyzerMode(),
                        mFolderPath);
                final int errCode = RemoteOnDeviceImageEdit.SingletonHolder.INSTANCE.initialize(options);
                // A negative code is only logged, and the analyzer is still returned.
                if (errCode < 0) {
                    SmartLog.e(TAG, "create|Initial failed.");
                }
            }
        } catch (AIException | IOException e) {
            SmartLog.e(TAG, "create AIImageEditAnalyzer error: " + e.getMessage());
            // Both exception types become the same IllegalArgumentException. The original message
            // survives only in the log.
            throw new IllegalArgumentException("Missing model.");
        }
        return stillEdit;
    }

    /**
     *  Analyse an image.
     *
     *  @param frame The input frame that is to be analysed.
     */
    @KeepOriginal
    @Override
    public SparseArray<AIImageEdit> analyseFrame(AIFrame frame) {
        SmartLog.d(TAG, "analyseFrame|Enter!");
        // A null frame throws instead of giving an empty result.
        if (frame == null) {
            SmartLog.e(TAG, "analyseFrame|frame is null!");
            throw new IllegalArgumentException("Missing frame.");
        }
        // An empty path means create never found a model. Here that throws, while
        // applyTextIdFilter returns false.
        if (TextUtils.isEmpty(mFolderPath)) {
            SmartLog.e(TAG, "analyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }
        // The frame is initialized before getFrame builds the data sent to the remote call.
        frame.initialize();
        final AIFrame data = frame.getFrame(false, true);

        final SparseArray<AIImageEdit> results = new SparseArray<>();
        // A new bundle and options parcel are built on every call, with this analyzer's mode and
        // the shared folder path.
        Bundle appBundle = app.toBundle();
        appBundle.putString(METADATA_NAME, METADATA_VALUE);
        ImageEditOptionsParcel options = new ImageEditOptionsParcel(
                appBundle,
                setting.getAnalyzerMode(),
                mFolderPath);
        // convert turns a null result from detect into an empty list.
        List<AIImageEdit> imageEdits = convert(
                RemoteOnDeviceImageEdit.SingletonHolder.INSTANCE.detect(app.getAppContext(), data, options));
        // An empty result is only logged, and the caller gets an empty SparseArray.
        if (imageEdits.isEmpty()) {
            SmartLog.e(TAG, "analyseFrame|results is empty!");
        }

        // Keys run from 0 to n-1, so the helpers below read the first result with get(0).
        for (int i = 0; i < imageEdits.size(); i++) {
            results.put(i, imageEdits.get(i));
        }
        return results;
    }

    /**
     *  Apply the image Filter.
     *
     *  @param bitmap The input parameter for which to filter.
     *  @param filterBytes The parameter is the Filter byte array.
     */
    @KeepOriginal
    public Bitmap applyFilter(Bitmap bitmap, byte[] filterBytes) {
        // Null inputs return null without touching the remote. analyseFrame can still throw when
        // no model path is set.
        if (bitmap == null || filterBytes == null) {
            SmartLog.e(TAG, "The bitmap or filterBytes are null.");
            return null;
        }
        AIFrame aiFrame = AIFrame.fromBitmap(bitmap);
        // The parameter is set on the shared singleton before analyseFrame runs, so the filter
        // bytes go with that call.
        AIImageParameter aiImageParameter = new AIImageParameter(MODE_APPLY_FILTER, filterBytes);
        RemoteOnDeviceImageEdit.SingletonHolder.INSTANCE.setImageParameter(aiImageParameter);
        final SparseArray<AIImageEdit> results = analyseFrame(aiFrame);
        // If return one results, the index default value is 0.
        return (results != null && results.size() > 0) ? results.get(0).getBitmap() : null;
    }

    /**
     *  Apply the image texture Id Filter.
     *
     */
    @KeepOriginal
    public boolean applyTextIdFilter(int source, byte[] filterBytes, int width, int height, float intensity) {
        // Caps the filter at 500000 bytes; for example, a 500001-byte array returns false here.
        if (filterBytes == null || filterBytes.length > 500000) {
            SmartLog.e(TAG, "filterBytes are null or out of index.");
            return false;
        }

        if (TextUtils.isEmpty(mFolderPath)) {
            SmartLog.e(TAG, "applyTextIdFilter|model is null!");
            return false;
        }
        Bundle appBundle = app.toBundle();
        appBundle.putString(METADATA_NAME, METADATA_VALUE);
        ImageEditOptionsParcel options = new ImageEditOptionsParcel(
                appBundle,
                setting.getAnalyzerMode(),
                mFolderPath);
        // These fields override the parcel's defaults. The texture id comes from source, and the
        // intensity goes in as degree.
        options.filterMode = MODE_TEXTURE_ID_FILTER;
        options.textureId = source;
        options.filterBytes = filterBytes;
        options.width = width;
        options.height = height;
        options.degree = intensity;

        // The frame passed is null, so every input travels in options. The result is true only if
        // there is a first result and it reports success.
        final List<AIImageEdit> results = convert(
                RemoteOnDeviceImageEdit.SingletonHolder.INSTANCE.detect(app.getAppContext(), null, options));
        // If return one results, the index default value is 0.
        return results.size() > 0 && results.get(0).getIsSuccess();
    }

    /**
     *  Asynchronously analyse an image.
     *
     *  @param frame The input frame that is to be analysed.
     */
    @KeepOriginal
    public com.huawei.hmf.tasks.Task<List<AIImageEdit>> asyncAnalyseFrame(AIFrame frame) {
        SmartLog.d(TAG, "asyncAnalyseFrame|Enter!");
        // Validation runs on the caller's thread, so a bad frame or a missing model throws before
        // any task is created.
        if (frame == null) {
            SmartLog.e(TAG, "asyncAnalyseFrame|frame is null!");
            throw new IllegalArgumentException("Missing frame.");
        }

        if (TextUtils.isEmpty(mFolderPath)) {
            SmartLog.e(TAG, "asyncAnalyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }

        // The frame is prepared on the caller's thread. Only the callable that holds this analyzer
        // and the prepared data goes to the task.
        frame.initialize();
        final AIFrame data = frame.getFrame(false, true);
        return com.huawei.hmf.tasks.Tasks.a(new AnalyseFrameCallable(this, data));
    }

    /**
     *  Generate the image Filter.
     *
     *  @param bitmap The filter bitmap for which to generate.
     */
    @KeepOriginal
    public byte[] generateFilter(Bitmap bitmap) {
        if (bitmap == null) {
            SmartLog.e(TAG, "The bitmap is null.");
            return null;
        }
        // Only the mode is set here. The result's filter bytes are the generated filter.
        AIImageParameter aiImageParameter = new AIImageParameter(MODE_GENERATE_FILTER);
        RemoteOnDeviceImageEdit.SingletonHolder.INSTANCE.setImageParameter(aiImageParameter);
        final SparseArray<AIImageEdit> results = analyseFrame(AIFrame.fromBitmap(bitmap));
        // If return one results, the index default value is 0.
        return (results != null && results.size() > 0) ? results.get(0).getFilterBytes() : null;
    }

    /**
     *  Imitate the image Filter.
     *
     *  @param oriBitmap The original image.
     *  @param filterBitmap The filter bitmap for which to imitate.
     */
    @KeepOriginal
    public byte[] imitateFilter(Bitmap oriBitmap, Bitmap filterBitmap) {
        if (oriBitmap == null || filterBitmap == null) {
            SmartLog.e(TAG, "The oriBitmap or filterBitmap is null.");
            return null;
        }
        AIFrame aiFrame = AIFrame.fromBitmap(oriBitmap);
        // The original image becomes the analysed frame, while the filter bitmap travels in the
        // parameter.
        AIImageParameter aiImageParameter = new AIImageParameter(MODE_IMITATE_FILTER,
                filterBitmap);
        RemoteOnDeviceImageEdit.SingletonHolder.INSTANCE.setImageParameter(aiImageParameter);
        final SparseArray<AIImageEdit> results = analyseFrame(aiFrame);
        // If return one results, the index default value is 0.
        return (results != null && results.size() > 0) ? results.get(0).getFilterBytes() : null;
    }

    /**
     *  Stop and release the image edit task.
     *
     */
    @KeepOriginal
    public void stop() throws IOException {
        SmartLog.i(TAG, "stop|Enter!");
        // The block holds the singleton's monitor while it checks, destroys and clears, so those
        // steps are not interleaved with other code that locks on it.
        RemoteOnDeviceImageEdit imageEdit = RemoteOnDeviceImageEdit.SingletonHolder.INSTANCE;
        Context appContext = app.getAppContext();
        synchronized (imageEdit) {
            // Logged with the remote class's tag, so the log line reads the same as a release on
            // that class.
            SmartLog.i("ImageEdit_SDK_RemoteOnDeviceImageEdit", "release|Enter!");
            // destroy runs only when the remote module was initialized. The flag is cleared
            // afterward, so a later initialize starts again.
            if (imageEdit.initialized) {
                imageEdit.destroy();
                imageEdit.initialized = false;
            }
            // Both releases run even when nothing was initialized. The cached analyzer stays in
            // the map, so a later create returns this same instance and initializes the remote
            // again.
            AvailableAdapterManager.getInstance().release(appContext);
            RemoteImageEditInitializer.getInstance().release();
        }
    }
}
