package com.huawei.secure.android.common.activity.protect;

import android.os.Looper;

/**
 * Stands in for the crash-protection base of the maker's security library (not to be had).
 * Built once, it becomes the process's default uncaught-exception handler. An exception that ends
 * the main thread is reported through onUncaughtExceptionHappened and then handed to the handler
 * that was there before (the app ends as it would have). An exception that ends any other thread
 * is survived: the thread ends, the app goes on, and it is reported through
 * onBandageExceptionHappened.
 */
public abstract class c implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public c() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public abstract void onBandageExceptionHappened(Throwable throwable);

    public abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (thread != Looper.getMainLooper().getThread()) {
            onBandageExceptionHappened(throwable);
            return;
        }
        onUncaughtExceptionHappened(thread, throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
