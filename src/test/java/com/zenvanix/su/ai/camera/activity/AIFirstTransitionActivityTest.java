/*
 * Tests the splash timing by swapping a TestScheduler in for RxJava's computation scheduler, so
 * the two-second delay is advanced by hand. Robolectric's main looper is idled separately so that
 * whatever the timer posts to the main thread actually runs.
 */
package com.zenvanix.su.ai.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AIFirstTransitionActivityTest {

    @Test
    public void splashIgnoresBackAndHandsOverToHomeAfterTwoSeconds() throws Exception {
        TestScheduler timer = new TestScheduler();
        // Must be installed before the activity is built so the splash's timer is created on this
        // scheduler; resetSchedulers undoes it after each test.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        ActivityController<AIFirstTransitionActivity> controller = Robolectric.buildActivity(AIFirstTransitionActivity.class).setup();
        AIFirstTransitionActivity splash = controller.get();
        assertTrue((splash.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);

        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.tipText.getVisibility());
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        // 1999 ms is one short of the delay, so no screen may start yet; the short real sleep and
        // the idle give any early hand-off a chance to show up.
        timer.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The last millisecond fires the timer; the loop then keeps idling the main looper, with
        // real sleeps, until the splash finishes or ten seconds pass.
        timer.advanceTimeBy(1, TimeUnit.MILLISECONDS);

        long deadline = System.currentTimeMillis() + 10_000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AIHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }
}
