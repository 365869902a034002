/*
 * Provides one RxJava Scheduler backed by a main-Looper Handler. Each Worker posts wrapped tasks
 * with itself as the token, so disposing the worker removes all of its pending tasks in one call.
 * A volatile flag stops tasks that were already dequeued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Schedulers that run work on Android's main Looper.
 */
public final class AndroidSchedulers {
    /**
     * A single shared instance, so every caller posts to the same Handler.
     */
    private static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    /**
     * Posts each task to the handler; a disposed task is removed from it, or skipped if it was
     * already running.
     */
    static final class HandlerScheduler extends Scheduler {
        final Handler handler;

        HandlerScheduler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Worker createWorker() {
            return new HandlerWorker(handler);
        }
    }

    static final class HandlerWorker extends Scheduler.Worker {
        final Handler handler;
        /**
         * Volatile because dispose can be called on any thread while tasks run on the main thread.
         */
        volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(final Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return Disposables.disposed();
            }
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    // Checked again at run time, because dispose may come after the task was
                    // dequeued but before it ran.
                    if (!disposed) {
                        run.run();
                    }
                }
            };
            // uptimeMillis excludes deep sleep, so the delay counts only awake time; a delay of 0
            // posts the task to run as soon as the Looper gets to it.
            handler.postAtTime(task, this, android.os.SystemClock.uptimeMillis() + unit.toMillis(delay));
            return Disposables.fromRunnable(new Runnable() {
                @Override
                public void run() {
                    // Removes only this task's wrapper if it is still queued; it does not stop a
                    // run in progress or dispose the worker.
                    handler.removeCallbacks(task);
                }
            });
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every callback posted with this worker as the token.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
