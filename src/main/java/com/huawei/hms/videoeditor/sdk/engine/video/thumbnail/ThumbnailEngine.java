/*
 * Runs submitted FutureTasks on one shared background thread, one at a time in submission order,
 * so a long decode delays the tasks behind it. The submitter keeps the FutureTask to wait for its
 * result or cancel it.
 */
package com.huawei.hms.videoeditor.sdk.engine.video.thumbnail;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/** Runs thumbnail decoding jobs one after another on one thread. */
public class ThumbnailEngine {
    private static final ThumbnailEngine INSTANCE = new ThumbnailEngine();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThumbnailEngine getInstance() {
        return INSTANCE;
    }

    public void submitTask(FutureTask<?> task) {
        executor.execute(task);
    }
}
