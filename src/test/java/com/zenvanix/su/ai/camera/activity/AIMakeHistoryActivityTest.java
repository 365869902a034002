/*
 * Robolectric tests for the history viewer activity. Each test first fills the records table with
 * one-colour GIFs. It then opens the activity with those records serialised to JSON in the intent,
 * plus a start position. Finally it drives the list paging, the auto-hiding bar and the remove
 * broadcast. records must run before the intent is built so that queryAll returns the fresh rows.
 * page and colorOf identify which record a settled page shows by sampling its drawn colour.
 */
package com.zenvanix.su.ai.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;
import com.zenvanix.su.ai.camera.AICamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import unnamed.ImageInfoDaoConfig;
import unnamed.Record;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIMakeHistoryActivityTest {
    /**
     * Record i is written in colour COLORS[i], so position 0 is red, 1 green and 2 blue; a count
     * above three would index past this array.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /** Writes an 8x8 GIF of one colour and returns its path. */
    static String gif(int color) throws IOException {
        File file = File.createTempFile("record", ".gif", RuntimeEnvironment.getApplication().getCacheDir());
        int[] rgb = new int[64];
        // The GIF encoder takes 24-bit RGB, so the alpha byte is masked off, e.g. Color.RED
        // 0xFFFF0000 becomes 0xFF0000.
        Arrays.fill(rgb, color & 0xFFFFFF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Width 8 also serves as the row stride of the 64-entry array; finishEncoding writes
            // the trailer before the try block closes the stream.
            new GifEncoder(out, 8, 8, 0).addImage(rgb, 8, new ImageOptions()).finishEncoding();
        }
        return file.getPath();
    }

    /** Empties the records table (the database lives on from earlier tests) and adds count GIFs. */
    static void records(int count) throws IOException {
        // A null where clause deletes every row, so earlier tests' records cannot shift positions
        // or counts.
        AICamera.getDataManager().db.delete(ImageInfoDaoConfig.TABLE, null, null);
        for (int i = 0; i < count; i++) {
            AICamera.getDataManager().addRecord(gif(COLORS[i]));
        }
    }

    /**
     * Draws the page's drawable into an 8x8 bitmap and reads the centre pixel, so the colour comes
     * back whatever size the view has; the view must be an ImageView.
     */
    static int colorOf(View item) {
        Drawable drawable = ((ImageView) item).getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    /** Sends a touch at x, later milliseconds after the clock's time. */
    static void touch(View view, int action, float x, int later) {
        long now = SystemClock.uptimeMillis();
        // Down time is now and event time is later ms on, letting a sequence carry increasing
        // times for velocity; y is mid-height so every event lands inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + later, action, x, view.getHeight() / 2F, 0));
    }

    private static ActivityController<AIMakeHistoryActivity> open(int count, int point) throws IOException {
        records(count);
        // The intent carries every record as JSON plus the index the viewer should open at.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIMakeHistoryActivity.class)
                .putExtra("AI_CAMERA_IMAGE_DATA", new Gson().toJson(AICamera.getDataManager().queryAll()))
                .putExtra("AI_CAMERA_IMAGE_POINT", point);
        ActivityController<AIMakeHistoryActivity> controller = Robolectric.buildActivity(AIMakeHistoryActivity.class, intent).setup();
        // setup alone leaves posted layout and binding pending; idling the main looper lets the
        // assertions see laid-out pages.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The page whose start is at the list's start. */
    private static View page(RecyclerView list) {
        // Pages are as wide as the list, so once scrolling has settled the shown page is the child
        // whose left edge is 0.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getLeft() == 0) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no page at the start");
    }

    @Test
    public void opensOnThePassedPositionAndAFlingGoesOnePage() throws Exception {
        AIMakeHistoryActivity activity = open(3, 1).get();
        RecyclerView list = activity.recyclerView;
        // All three pages are expected to be attached even though only one fits on screen.
        assertEquals(3, list.getChildCount());
        assertEquals(1, list.getChildAdapterPosition(page(list)));
        assertEquals(list.getWidth(), page(list).getWidth());
        // Position 1 holds the second record, written with COLORS[1], hence green.
        assertEquals(Color.GREEN, colorOf(page(list)));

        // Trace: x starts at 0.8 of the width, then moves to x-20, x-40 and x-60 at 10, 20 and 30
        // ms, and lifts at x-60 after 30 ms. That is a quick 60 px leftward fling, which should
        // snap forward by exactly one page, from 1 to 2.
        float x = list.getWidth() * 0.8F;
        for (int i = 0; i <= 3; i++) {
            touch(list, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x - i * 20, i * 10);
        }
        touch(list, MotionEvent.ACTION_UP, x - 60, 30);
        // Two seconds of virtual time let the snap animation finish before the settled page is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, list.getChildAdapterPosition(page(list)));
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
    }

    @Test
    public void barHidesAfterTwoAndAHalfSecondsAndATouchShowsIt() throws Exception {
        AIMakeHistoryActivity activity = open(2, 0).get();
        assertEquals("History", activity.textTitle.getText().toString());
        // The bar is expected gone exactly 2500 ms after opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, activity.baseBar.getVisibility());

        // A down event alone is enough to bring the bar back.
        touch(activity.recyclerView, MotionEvent.ACTION_DOWN, 100, 0);
        assertEquals(View.VISIBLE, activity.baseBar.getVisibility());
        touch(activity.recyclerView, MotionEvent.ACTION_UP, 100, 0);
        // The hide delay restarts at release: after 2400 ms the bar is still visible, and after
        // 100 ms more, 2500 in total from the up event, it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(View.VISIBLE, activity.baseBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, activity.baseBar.getVisibility());
    }

    @Test
    public void removeBroadcastReloadsAfterARestartAndFinishesWithNoneLeft() throws Exception {
        ActivityController<AIMakeHistoryActivity> controller = open(2, 0);
        AIMakeHistoryActivity activity = controller.get();
        // Runs the activity through a full stop and restart before any broadcast, so the reload is
        // checked on a restarted instance.
        controller.pause().stop().restart().start().resume();
        // queryAll returns rows in insertion order here: first is the red record and second the
        // green one, which the colour check relies on.
        Record first = AICamera.getDataManager().queryAll().get(0);
        Record second = AICamera.getDataManager().queryAll().get(1);
        remove(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals(Color.GREEN, colorOf(activity.recyclerView.getChildAt(0)));
        // With one record left the viewer stays open; removing the last record makes it finish.
        assertFalse(activity.isFinishing());

        remove(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Finishes the controller's lifecycle after the activity has finished itself.
        controller.pause().stop();
    }

    private static void remove(Record record) {
        // Deletes the row directly by id, so the intent's JSON still lists it; the broadcast is
        // what makes the activity query again and drop the page.
        AICamera.getDataManager().db.delete(ImageInfoDaoConfig.TABLE, "_id = ?", new String[]{String.valueOf(record.getId())});
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.ailife.aicamera.ACTION_REMOVE_ITEM_CHANGE"));
    }
}
