package com.huawei.hms.videoeditor.ai.common;

import android.util.SparseArray;

/** An analyzer that turns a frame into results. */
public abstract class AIAnalyzer<T> {
    public abstract SparseArray<T> analyseFrame(AIFrame frame);
}
