package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.imageedit.AIDownloadModel;
import com.huawei.hms.videoeditor.ai.sdk.videoselection.engine.VideoSelectionEngine;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.List;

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

    /** Picks a frame of the video's frames in the background; its index reaches the callback (0 on failure). */
    public void analyseFrames(List<Bitmap> frames, SelectionCallback callback) {
        Task<Long> task = Tasks.a(() -> VideoSelectionEngine.getInstance().select(frames));
        task.addOnSuccessListener(new AnalyzerSuccessListener(this, callback))
                .addOnFailureListener(new AnalyzerFailureListener(this, callback));
    }
}
