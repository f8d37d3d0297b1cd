/*
 * Holds one process-wide cached thread pool. execute() hands each task to an idle thread or to a
 * new one, so tasks start at once and run in no fixed order.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The library's shared worker threads. */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
