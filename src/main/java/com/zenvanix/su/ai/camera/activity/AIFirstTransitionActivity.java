/*
 * Start screen that shows its loading state, waits two seconds and then runs its done step.
 * setupViews starts an RxJava timer. Its observer posts LoadingShowRunnable to the UI thread when
 * it subscribes and LoadingDoneRunnable when the timer completes. Back presses do nothing while it
 * waits.
 */
package com.zenvanix.su.ai.camera.activity;

import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.zenvanix.su.ai.camera.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.AndroidSchedulers;
import unnamed.AppActivity;
import unnamed.LoadingDoneRunnable;
import unnamed.LoadingShowRunnable;

public class AIFirstTransitionActivity extends AppActivity {
	public TextView tipText;
	public ContentLoadingProgressBar progressBar;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_first_transition_layout;
	}

	@Override
	public final boolean usesTranslucentStatusBar() {
		return true;
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public final void setupViews() {
		start();
	}



	private void start() {
		// One-shot 2 second timer
		TimeUnit unit = TimeUnit.SECONDS;
		Scheduler scheduler = Schedulers.computation();
		ObjectHelper.requireNonNull(unit, "unit is null");
		ObjectHelper.requireNonNull(scheduler, "scheduler is null");
		// Math.max(2L, 0L) keeps the delay at 2 seconds and never below zero. The timer emits once
		// and then completes, and the final observeOn delivers onNext and onComplete on the main
		// thread.
		RxJavaPlugins.onAssembly(new ObservableTimer(Math.max(2L, 0L), unit, scheduler))
				.observeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CountdownObserver());

	}

	@Override
	public final void initListeners() {
	}

	@Override
	public final void initData() {
	}

	public final class CountdownObserver implements Observer {
		@Override
		public final void onSubscribe(Disposable d) {
			// onSubscribe runs on the thread that calls subscribe, the one running setupViews.
			// runOnUiThread runs the show step at once when that is already the UI thread, and
			// queues it otherwise.
			runOnUiThread(new LoadingShowRunnable(AIFirstTransitionActivity.this));
		}

		/**
		 * The timer's single value is ignored. Only subscription and completion drive the screen.
		 */
		@Override
		public final void onNext(Object o) {
		}

		@Override
		public final void onError(Throwable e) {

		}

		@Override
		public final void onComplete() {
			// Completion already arrives on the main scheduler, so runOnUiThread runs the done
			// step right away.
			runOnUiThread(new LoadingDoneRunnable(AIFirstTransitionActivity.this));
		}
	}


}
