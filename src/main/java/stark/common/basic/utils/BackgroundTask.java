/*
 * doBackground emits values through the emitter, and accept receives a value of the same type.
 */
package stark.common.basic.utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * 在后台运行的任务。
 * @param <T>
 */
public interface BackgroundTask<T> {
    void doBackground(ObservableEmitter<T> emitter) throws Throwable;

    void accept(T data);
}
