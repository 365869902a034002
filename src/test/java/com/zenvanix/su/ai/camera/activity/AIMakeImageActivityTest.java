/*
 * Tests for the screen that builds a GIF from picked pictures. Pictures are solid PNGs written by
 * picture. They are fed into onActivityResult with request code 188 and an intent shaped like the
 * picker's result, built by picks. The frame rate is set by dragging the wheel with synthetic
 * touches, and GIF creation runs off the main thread, so waitFor polls until the done toast. The
 * medias list is expected to end in an entry with a null path, the add slot. The video test reuses
 * picks, click, dragWheel, waitFor and assertGif.
 */
package com.zenvanix.su.ai.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lantouzi.wheelview.WheelView;
import com.zenvanix.su.ai.camera.AICamera;
import com.zenvanix.su.ai.camera.R;
import com.zenvanix.su.ai.camera.selectpictures.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import unnamed.ActivityHolder;
import unnamed.Record;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIMakeImageActivityTest {

    @Test
    public void createWithOnePictureToastsAndKeepsTheList() throws Exception {
        AIMakeImageActivity activity = Robolectric.buildActivity(AIMakeImageActivity.class).setup().get();
        // One pick gives medias of two entries: the picture and the add slot.
        activity.onActivityResult(188, Activity.RESULT_OK, picks(picture(activity, "one.png", Color.RED)));
        click(activity.createBtn);
        // With fewer than two pictures, create only toasts: no loading dialog, and the list stays
        // as picked.
        assertEquals(activity.getString(R.string.pick_at_least_two), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(2, activity.medias.size());
        assertNull(activity.medias.get(1).getPath());
    }

    @Test
    public void twoPicturesOfDifferentSizesMakeAGifAndARecord() throws Exception {
        AIMakeImageActivity activity = Robolectric.buildActivity(AIMakeImageActivity.class).setup().get();
        String red = picture(activity, "red.png", Color.RED);
        // The second picture is 48x64 against the default 64x48, so the GIF is built from frames
        // of different shapes.
        activity.onActivityResult(188, Activity.RESULT_OK, picks(red, picture(activity, "blue.png", Color.BLUE, 48, 64)));
        // After this drag the label is expected to read 10; the same 10 is then checked as the
        // per-frame delay in hundredths, i.e. 100 ms per frame.
        dragWheel(activity.wheelView, 8);
        assertEquals(activity.getString(R.string.make_frame_rate, 10), activity.frameRate.getText().toString());
        // Counts first because the shared database may already hold rows from other tests, so the
        // check is on the increase.
        int records = AICamera.getDataManager().queryAll().size();
        click(activity.createBtn);
        waitFor(() -> activity.getString(R.string.make_gif_done).equals(ShadowToast.getTextOfLatestToast()));

        List<Record> all = AICamera.getDataManager().queryAll();
        assertEquals(records + 1, all.size());
        // The newest record is the last one queryAll returns.
        File gif = new File(all.get(all.size() - 1).getPath());
        assertTrue(gif.getParent().endsWith("DCIM/SuperAICamera"));
        assertGif(gif, 10, Color.RED, Color.BLUE);
        assertFalse(activity.loadingDialog.isShowing());
        // After a successful build, the list is reset to the add slot alone.
        assertEquals(1, activity.medias.size());
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void picksLandBeforeTheAddSlotWhichOpensThePicker() throws Exception {
        AIMakeImageActivity activity = Robolectric.buildActivity(AIMakeImageActivity.class).setup().get();
        String a = picture(activity, "a.png", Color.RED);
        String b = picture(activity, "b.png", Color.GREEN);
        // Each result is inserted before the add slot, so separate picks keep their order: a, b,
        // then the slot.
        activity.onActivityResult(188, Activity.RESULT_OK, picks(a));
        activity.onActivityResult(188, Activity.RESULT_OK, picks(b));
        assertEquals(a, activity.medias.get(0).getPath());
        assertEquals(b, activity.medias.get(1).getPath());
        assertNull(activity.medias.get(2).getPath());
        assertEquals(3, activity.adapter.getItemCount());

        // Lets the list lay out its children so that child 2, the add slot, exists to be clicked.
        ShadowLooper.idleMainLooper();
        activity.recyclerView.getChildAt(2).performClick();
        // Tapping the add slot starts the picker for a result with the same code 188 that these
        // tests feed back.
        assertEquals(188, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void backFinishes() {
        AIMakeImageActivity activity = Robolectric.buildActivity(AIMakeImageActivity.class).setup().get();
        click(activity.imageBack);
        assertTrue(activity.isFinishing());
    }

    /** Writes a solid PNG, 64x48 unless sized, into the app's files folder. */
    static String picture(Activity activity, String name, int color) throws Exception {
        return picture(activity, name, color, 64, 48);
    }

    static String picture(Activity activity, String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // eraseColor sets every pixel, alpha included, to the one colour.
        bitmap.eraseColor(color);
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the colour reaches the GIF input
            // exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Hands the paths back as the picker does. */
    static Intent picks(String... paths) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            medias.add(media);
        }
        // The list goes under ActivityHolder.EXTRA_RESULT, the key the screens read picked media
        // from.
        return new Intent().putParcelableArrayListExtra(ActivityHolder.EXTRA_RESULT, medias);
    }

    static void click(android.view.View view) {
        // performClick runs the listener at once; idling then runs whatever it posted, such as
        // toasts or adapter updates.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Drags the wheel left by the given number of items. */
    static void dragWheel(WheelView wheel, int items) {
        // Treats each wheel item as 40 dp apart, converted to pixels by density.
        float step = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down at x 500, move and up at 500 - items * step, 50 and 100 ms later; e.g. 8 items at
        // density 1 end at x 180.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500 - items * step, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500 - items * step, 10, 0));
    }

    /** Lets the background work run and the main thread take its posts, for up to 15 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The cap is 300 rounds of 50 ms, 15 s; the real sleep lets background threads progress,
        // and idling the main looper runs what they post.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the condition never held within the cap.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the GIF back: one frame per colour (near enough), in order, each with the delay in hundredths
     * and cleared to the background once shown, so that no frame keeps an earlier one's leftover.
     */
    static void assertGif(File gif, int delay, int... colors) throws Exception {
        // Uses the JVM's ImageIO reader, independent of Android, to check the file as any GIF
        // decoder would.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            reader.setInput(in);
            // getNumImages(true) scans the whole file, so the frame count is exact.
            assertEquals(colors.length, reader.getNumImages(true));
            for (int i = 0; i < colors.length; i++) {
                BufferedImage frame = reader.read(i);
                // Samples the centre because GIF palettes quantise colours; each channel is
                // allowed a difference of 8.
                int rgb = frame.getRGB(frame.getWidth() / 2, frame.getHeight() / 2);
                // Shifts 0, 8 and 16 check blue, green and red; alpha is not compared.
                for (int shift = 0; shift < 24; shift += 8) {
                    assertEquals((colors[i] >> shift) & 255, (rgb >> shift) & 255, 8);
                }
                // Walks the standard GIF image metadata tree to the GraphicControlExtension node,
                // which holds each frame's delay and disposal.
                Node control = ((Node) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0")).getFirstChild();
                while (!"GraphicControlExtension".equals(control.getNodeName())) {
                    control = control.getNextSibling();
                }
                // delayTime is in hundredths of a second, so 10 means 100 ms per frame, 10 frames
                // per second.
                assertEquals(String.valueOf(delay), control.getAttributes().getNamedItem("delayTime").getNodeValue());
                assertEquals("restoreToBackgroundColor", control.getAttributes().getNamedItem("disposalMethod").getNodeValue());
            }
        }
    }
}
