/*
 * Receives the timed result stream of a BackgroundTask: each value goes to onSuccess and any error
 * goes to onFail, while subscription and completion are ignored.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Timed;

/**
 * Hands a BackgroundTask the timed result of its work, or its failure.
 */
public final class TaskObserver implements Observer<Timed<Object>> {
    public final BackgroundTask task;

    public TaskObserver(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Timed<Object> timed) {
        // Only the value is passed on; the timing in the Timed is dropped.
        task.onSuccess(timed.value());
    }

    @Override
    public void onError(Throwable e) {
        task.onFail(e);
    }

    @Override
    public void onComplete() {
    }
}
