/*
 * Downloads one model in the background through the manager's model client and passes progress to
 * the given listener.
 */
package com.huawei.hms.videoeditor.ai.download;

import java.util.concurrent.Callable;

/** The strategy sets no condition (see AIModelDownloadStrategy), so the download starts at once. */
public class DownloadModelTask implements Callable<Void> {
    private final AILocalModelManager manager;
    private final AIRemoteModel model;
    private final AIModelDownloadListener listener;

    public DownloadModelTask(AILocalModelManager manager, AIRemoteModel model, AIModelDownloadStrategy strategy, AIModelDownloadListener listener) {
        this.manager = manager;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        // call() blocks until the client's downloadModel returns. The listener is passed on
        // unchanged, and exceptions are not caught here.
        AILocalModelManager.getModelClient(manager).downloadModel(model, listener);
        return null;
    }
}
