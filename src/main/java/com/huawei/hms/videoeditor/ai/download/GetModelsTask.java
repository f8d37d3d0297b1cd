/*
 * Wraps the client's getModels lookup for one model type as a Callable, so a caller can run it on
 * any executor.
 */
package com.huawei.hms.videoeditor.ai.download;

import java.util.Set;
import java.util.concurrent.Callable;

/** Lists the downloaded models of one type in the background. */
public class GetModelsTask<T extends AIRemoteModel> implements Callable<Set<T>> {
    private final AILocalModelManager manager;
    private final Class<T> type;

    public GetModelsTask(AILocalModelManager manager, Class<T> type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public Set<T> call() throws Exception {
        // Exceptions from getModels are not caught here and pass to the caller of call().
        return AILocalModelManager.getModelClient(manager).getModels(type);
    }
}
