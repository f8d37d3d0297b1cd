package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs background tasks.
 */
public class RxUtil {

    /**
     * Runs task.doBackground on an io worker and hands what it emits to task.accept on the main
     * thread. RxJava refuses a null value and ends the stream with an error instead; that error, or
     * one thrown by doBackground, reaches accept as null, which the tasks treat as failure.
     */
    public static <T> Disposable create(BackgroundTask<T> task) {
        return Observable.create(new BackgroundObservable<>(task))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::accept, throwable -> task.accept(null));
    }
}
