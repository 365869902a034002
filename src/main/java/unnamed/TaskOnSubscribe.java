/*
 * When subscribed, runs the task's doInBackground and emits its single result followed by
 * completion; an exception is emitted as the error instead.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the result of a BackgroundTask's work, or its failure.
 */
public final class TaskOnSubscribe implements ObservableOnSubscribe<Object> {
    public final BackgroundTask task;

    public TaskOnSubscribe(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        try {
            emitter.onNext(task.doInBackground());
            emitter.onComplete();
        } catch (Exception e) {
            // tryOnError drops the error if the subscriber has already disposed, instead of
            // sending it to the global error handler.
            emitter.tryOnError(e);
        }
    }
}
