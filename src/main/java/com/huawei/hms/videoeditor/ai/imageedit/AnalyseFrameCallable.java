/*
 * Wraps one analyseFrame call so it can run on an executor, and turns the analyzer's SparseArray
 * result into a plain list.
 */
package com.huawei.hms.videoeditor.ai.imageedit;

import android.util.SparseArray;

import com.huawei.hms.videoeditor.ai.common.AIFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs an image-edit analysis in the background. */
public class AnalyseFrameCallable implements Callable<List<AIImageEdit>> {
    private final AIImageEditAnalyzer analyzer;
    private final AIFrame frame;

    public AnalyseFrameCallable(AIImageEditAnalyzer analyzer, AIFrame frame) {
        this.analyzer = analyzer;
        this.frame = frame;
    }

    @Override
    public List<AIImageEdit> call() {
        SparseArray<AIImageEdit> results = analyzer.analyseFrame(frame);
        List<AIImageEdit> list = new ArrayList<>();
        // Walks by index with valueAt, so the list follows the array's ascending key order and
        // drops the keys; an empty array gives an empty list.
        for (int i = 0; i < results.size(); i++) {
            list.add(results.valueAt(i));
        }
        return list;
    }
}
