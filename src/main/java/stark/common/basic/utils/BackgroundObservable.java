/*
 * Adapts a BackgroundTask to RxJava's ObservableOnSubscribe, so each subscription runs the task's
 * doBackground with that subscriber's emitter.
 */
package stark.common.basic.utils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 将后台任务封装成可订阅的对象。
 * @param <T>
 */
public class BackgroundObservable<T> implements ObservableOnSubscribe<T> {

    public final BackgroundTask<T> task;

    public BackgroundObservable(BackgroundTask<T> task) {
        this.task = task;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Throwable {
        task.doBackground(emitter);
    }
}
