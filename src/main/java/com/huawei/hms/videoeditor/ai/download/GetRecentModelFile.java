/*
 * Looks up a model's latest local file off the caller's thread through the manager's model client.
 */
package com.huawei.hms.videoeditor.ai.download;

import java.io.File;
import java.util.concurrent.Callable;

/** Runs one AILocalModelManager operation in the background. */
public class GetRecentModelFile implements Callable<File> {
    private final AILocalModelManager manager;
    private final AIRemoteModel model;

    public GetRecentModelFile(AILocalModelManager manager, AIRemoteModel model) {
        this.manager = manager;
        this.model = model;
    }

    @Override
    public File call() throws Exception {
        // IsModelExistTask treats a null result as no model, so callers of this task should expect
        // null as well.
        return AILocalModelManager.getModelClient(manager).getRecentModelFile(model);
    }
}
