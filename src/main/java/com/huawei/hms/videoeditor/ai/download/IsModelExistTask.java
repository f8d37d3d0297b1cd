/*
 * Reports whether a model has a local copy by asking the manager's client for the model's latest
 * file.
 */
package com.huawei.hms.videoeditor.ai.download;

import java.util.concurrent.Callable;

/** Runs one AILocalModelManager operation in the background. */
public class IsModelExistTask implements Callable<Boolean> {
    private final AILocalModelManager manager;
    private final AIRemoteModel model;

    public IsModelExistTask(AILocalModelManager manager, AIRemoteModel model) {
        this.manager = manager;
        this.model = model;
    }

    @Override
    public Boolean call() throws Exception {
        // A model exists only when the file is non-null; errors from the lookup are thrown and not
        // turned into false.
        return AILocalModelManager.getModelClient(manager).getRecentModelFile(model) != null;
    }
}
