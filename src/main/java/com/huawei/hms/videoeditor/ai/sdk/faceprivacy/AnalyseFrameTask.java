/*
 * Binds an analyzer, a bitmap and a timestamp so that one analyseFrame call can be submitted to an
 * executor.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Runs a face-privacy analysis of one frame in the background. */
public class AnalyseFrameTask implements Callable<ArrayList<AIFacePrivacy>> {
    private final AIFacePrivacyAnalyzer analyzer;
    private final Bitmap bitmap;
    private final long time;

    public AnalyseFrameTask(AIFacePrivacyAnalyzer analyzer, Bitmap bitmap, long time) {
        this.analyzer = analyzer;
        this.bitmap = bitmap;
        this.time = time;
    }

    @Override
    public ArrayList<AIFacePrivacy> call() {
        // Returns the analyzer's list as is. An unchecked exception leaves call and, under an
        // executor, comes back through the Future.
        return analyzer.analyseFrame(bitmap, time);
    }
}
