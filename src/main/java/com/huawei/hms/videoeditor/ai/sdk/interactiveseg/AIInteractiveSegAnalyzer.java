package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.imageedit.AIDownloadModel;
import com.huawei.hms.videoeditor.ai.interactiveseg.InteractiveSegImpl;
import com.huawei.hms.videoeditor.ai.interactiveseg.common.InteractiveSegOptionsParcel;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;

/** Cuts out what the user marks in a picture; made for the interactive-segmentation model on the device. */
public class AIInteractiveSegAnalyzer {
    private static final String TAG = "AIInteractiveSegAnalyzer";
    private AIInteractiveSegAnalyzer() {
    }

    /** The analyzer, its engine given the model; null when the model is not on the device. */
    public static AIInteractiveSegAnalyzer create(AIInteractiveSegAnalyzerSetting setting) {
        try {
            File model = AILocalModelManager.getInstance().getSyncRecentModelFile(
                    new AIDownloadModel.Factory(AIInteractiveSegAnalyzerFactory.MODEL_NAME).create());
            if (model == null) {
                return null;
            }
            InteractiveSegOptionsParcel options = new InteractiveSegOptionsParcel();
            options.folderPath = model.getCanonicalPath();
            if (InteractiveSegImpl.getInstance().initialize(options) < 0) {
                SmartLog.e(TAG, "create|engine not initialised");
            }
        } catch (AIException | IOException | android.os.RemoteException e) {
            SmartLog.e(TAG, "create error: " + e.getMessage());
            throw new IllegalArgumentException("Missing model.");
        }
        return new AIInteractiveSegAnalyzer();
    }
}
