/*
 * Deletes one downloaded model off the caller's thread through the model client that the static
 * getModelClient returns for the manager.
 */
package com.huawei.hms.videoeditor.ai.download;

import java.util.concurrent.Callable;

/** Runs one AILocalModelManager operation in the background. */
public class DeleteModelTask implements Callable<Void> {
    private final AILocalModelManager manager;
    private final AIRemoteModel model;

    public DeleteModelTask(AILocalModelManager manager, AIRemoteModel model) {
        this.manager = manager;
        this.model = model;
    }

    @Override
    public Void call() throws Exception {
        // Any exception from the client's deleteModel reaches whoever runs call(), for example
        // through Future.get on an executor.
        AILocalModelManager.getModelClient(manager).deleteModel(model);
        return null;
    }
}
