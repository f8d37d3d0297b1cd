package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.imageedit.AIDownloadModel;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/** Picks the best frame of a video; made for the video-selection model on the device. */
public class AIVideoSelectionAnalyzer {
    private static final String TAG = "AIVideoSelectionAnalyzer";
    private AIVideoSelectionAnalyzer() {
    }

    /** Told the index of the chosen frame. */
    public interface SelectionCallback {
        void onResult(long frameIndex);
    }

    /** The analyzer; null when the model is not on the device. */
    public static AIVideoSelectionAnalyzer create(AIApplication app, AIVideoSelectionAnalyzerSetting setting) {
        try {
            if (AILocalModelManager.getInstance().getSyncRecentModelFile(
                    new AIDownloadModel.Factory(AIVideoSelectionAnalyzerFactory.MODEL_NAME).create()) == null) {
                return null;
            }
        } catch (AIException e) {
            SmartLog.e(TAG, "create error: " + e.getMessage());
            throw new IllegalArgumentException("Missing model.");
        }
        return new AIVideoSelectionAnalyzer();
    }
}
