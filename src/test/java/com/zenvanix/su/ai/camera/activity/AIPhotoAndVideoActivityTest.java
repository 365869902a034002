/*
 * Tests for the capture screen, which has a photo page and a video page in a view pager. Each test
 * builds a fresh activity after creating the DCIM folder. It drives the screen with taps,
 * synthetic swipes and virtual time on the main looper, then checks the files written to the app's
 * DCIM subfolder. Recording progress is read from the ring view and camera state from a pixel the
 * camera view draws. onlyFile asserts a single match, so a test that records twice deletes the
 * first file before the second.
 */
package com.zenvanix.su.ai.camera.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

import unnamed.CameraSelection;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIPhotoAndVideoActivityTest {

    private final File folder = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SuperAICamera");
    private AIPhotoAndVideoActivity activity;

    @Before
    public void setUp() {
        // createOutputFile falls back to null without a DCIM folder.
        folder.getParentFile().mkdirs();
        activity = Robolectric.buildActivity(AIPhotoAndVideoActivity.class).setup().get();
    }

    private void tap(View view) {
        view.performClick();
        // Clicks can post follow-up work; idling runs it before assertions.
        shadowOf(getMainLooper()).idle();
    }

    private void idleMillis(long millis) {
        // Advances the virtual clock so timed posts such as the recording ticks fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void swipe(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // All three events share time t and are sent at mid-height: down at fromX, move halfway
        // and up at toX.
        float y = activity.viewPager.getHeight() / 2f;
        float[] xs = {fromX, (fromX + toX) / 2, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], xs[i], y, 0));
        }
    }

    private File onlyFile(String ext) {
        // Matches by extension only, so a leftover file of the same kind would break the
        // single-file assertion.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(ext));
        assertEquals(1, files.length);
        return files[0];
    }

    private int framePixel() {
        Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Draws the camera view into a 1x1 bitmap and returns its top-left pixel, which the tests
        // compare for each torch and lens state.
        activity.videoCameraView.draw(new Canvas(frame));
        return frame.getPixel(0, 0);
    }

    @Test
    public void photoTapeWritesJpegAndToastsSaved() throws IOException {
        tap(activity.photoTape);
        try (FileInputStream in = new FileInputStream(onlyFile(".jpg"))) {
            // Every JPEG begins with the marker bytes 0xFF 0xD8.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordingTicksAndStopsOnSecondTap() {
        int width = activity.viewPager.getWidth();
        // Swiping from 90% to 10% of the width moves to page 1, the video page.
        swipe(width * 0.9f, width * 0.1f);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.videoTape.getVisibility());
        assertEquals(View.GONE, activity.photoTape.getVisibility());

        tap(activity.videoTape);
        idleMillis(3500);
        assertTrue(activity.videoCameraView.isRecording());
        assertTrue(activity.videoTape.isActivated());
        assertEquals(View.VISIBLE, activity.videoSeek.getVisibility());
        // Both tests' numbers fit one tick at start plus one per elapsed second: 3500 ms gives 1 +
        // 3 = 4.
        assertEquals(4, activity.videoSeek.getCurrentProgress());
        swipe(width * 0.1f, width * 0.9f);
        // Paging back is blocked while recording, so the swipe leaves page 1 selected.
        assertEquals("locked while recording", 1, activity.viewPager.getCurrentItem());

        tap(activity.videoTape);
        assertFalse(activity.videoCameraView.isRecording());
        assertTrue(onlyFile(".mp4").length() > 0);
        assertEquals(View.GONE, activity.videoSeek.getVisibility());
        assertFalse(activity.videoTape.isActivated());
        // Once stopped, the same swipe reaches the photo page again.
        swipe(width * 0.1f, width * 0.9f);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.photoTape.getVisibility());
    }

    @Test
    public void recordingStopsOnceTicksPass120AndTheNextStartsAfresh() throws IOException {
        activity.viewPager.setCurrentItem(1);
        tap(activity.videoTape);
        // At 120.5 s the progress is 121 and recording continues; one more second is expected to
        // stop it.
        idleMillis(120_500);
        assertTrue(activity.videoCameraView.isRecording());
        assertEquals(121, activity.videoSeek.getCurrentProgress());
        idleMillis(1000);
        assertFalse(activity.videoCameraView.isRecording());
        // Deleting the first recording leaves onlyFile to find the second.
        assertTrue(onlyFile(".mp4").delete());
        assertEquals(View.GONE, activity.videoSeek.getVisibility());

        tap(activity.videoTape);
        idleMillis(3500);
        assertTrue(activity.videoCameraView.isRecording());
        tap(activity.videoTape);
        try (DataInputStream in = new DataInputStream(new FileInputStream(onlyFile(".mp4")))) {
            in.skipBytes(56); // ftyp box, moov header, then mvhd up to its duration in ms
            // The second recording's stored duration is expected near 3500, within 100, so its
            // time counts from its own start.
            assertEquals(3500, in.readInt(), 100);
        }
        assertEquals(View.GONE, activity.videoSeek.getVisibility());
    }

    @Test
    public void flashAndLensToggle() {
        // The drawn colour changes with the torch and returns to the first colour when the torch
        // is off again.
        assertEquals(0xFF37474F, framePixel());
        tap(activity.imageFlash);
        assertTrue(activity.imageFlash.isActivated());
        assertEquals("torch on", 0xFF607D8B, framePixel());
        tap(activity.imageFlash);
        assertFalse(activity.imageFlash.isActivated());
        assertEquals(0xFF37474F, framePixel());

        tap(activity.imageFace);
        // The front lens hides the flash button; switching back shows it again.
        assertEquals(CameraSelection.Facing.FRONT, activity.videoCameraView.getCameraLensFacing());
        assertEquals(View.GONE, activity.imageFlash.getVisibility());
        assertEquals(0xFF4E342E, framePixel());
        tap(activity.imageFace);
        assertEquals(CameraSelection.Facing.BACK, activity.videoCameraView.getCameraLensFacing());
        assertEquals(View.VISIBLE, activity.imageFlash.getVisibility());
    }

    @Test
    public void hintShowsOnFirstVisitUntilVideoPageSelected() {
        assertEquals(View.VISIBLE, activity.hintText.getVisibility());
        // The hint is expected to hide 2 s after it first shows.
        idleMillis(2000);
        assertEquals(View.GONE, activity.hintText.getVisibility());

        activity.viewPager.setCurrentItem(1);
        // A new instance shows no hint once the video page has been selected, so that choice
        // outlives the first activity.
        AIPhotoAndVideoActivity again = Robolectric.buildActivity(AIPhotoAndVideoActivity.class).setup().get();
        assertEquals(View.GONE, again.hintText.getVisibility());
    }
}
