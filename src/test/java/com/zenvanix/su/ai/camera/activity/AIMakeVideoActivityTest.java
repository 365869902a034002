/*
 * Tests for the screen that extracts frames from a picked video and builds a GIF from them. video
 * registers a 12 s clip with the shadow metadata retriever, supplying one grey frame per second.
 * extract feeds that clip in through onActivityResult and waits for the loading dialog to close.
 * One test swaps the RxJava IO scheduler for trampoline and wraps FrameExtractObserver through the
 * subscribe hook. resetRx clears those hooks after every test so they cannot leak into later
 * tests.
 */
package com.zenvanix.su.ai.camera.activity;

import static com.zenvanix.su.ai.camera.activity.AIMakeImageActivityTest.assertGif;
import static com.zenvanix.su.ai.camera.activity.AIMakeImageActivityTest.click;
import static com.zenvanix.su.ai.camera.activity.AIMakeImageActivityTest.dragWheel;
import static com.zenvanix.su.ai.camera.activity.AIMakeImageActivityTest.picks;
import static com.zenvanix.su.ai.camera.activity.AIMakeImageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.zenvanix.su.ai.camera.AICamera;
import com.zenvanix.su.ai.camera.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import unnamed.GlideManager;
import unnamed.Record;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIMakeVideoActivityTest {
    /**
     * Greys step by 20 per channel, 0, 20 up to 220, so all twelve stay within 0..255 and differ
     * enough to tell apart.
     */
    private static final int[] GREYS = new int[12];

    static {
        for (int i = 0; i < GREYS.length; i++) {
            GREYS[i] = Color.rgb(i * 20, i * 20, i * 20);
        }
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void twelveSecondVideoGivesItsFramesInOrder() throws Exception {
        AIMakeVideoActivity activity = extract();
        // Twelve extracted frames plus the trailing add slot make 13 entries.
        assertEquals(13, activity.medias.size());
        for (int i = 0; i < 12; i++) {
            // Decodes at the source's 32x24; greys have equal channels, so red alone is compared,
            // within 8.
            Bitmap frame = GlideManager.decode(activity.medias.get(i).getPath(), 32, 24);
            assertEquals(Color.red(GREYS[i]), Color.red(frame.getPixel(16, 12)), 8);
        }
        assertNull(activity.medias.get(12).getPath());
        assertEquals(13, activity.adapter.getItemCount());
    }

    @Test
    public void closingTheDialogStopsTheExtraction() throws Exception {
        // Trampoline runs IO work on the calling thread, so the whole extraction happens inside
        // onActivityResult and the assertions need no waiting.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AIMakeVideoActivity activity = Robolectric.buildActivity(AIMakeVideoActivity.class).setup().get();
        // Closes the dialog, as back does, once three frames are in.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) ->
                observer instanceof AIMakeVideoActivity.FrameExtractObserver ? new Observer<Object>() {
                    int frames;

                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    public void onNext(Object o) {
                        observer.onNext(o);
                        if (++frames == 3) {
                            activity.loadingDialog.cancel();
                        }
                    }

                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    public void onComplete() {
                        observer.onComplete();
                    }
                } : observer);
        activity.onActivityResult(188, Activity.RESULT_OK, picks(video(activity)));

        // Three frames are kept plus the add slot, so extraction ended after the third of twelve
        // frames.
        assertEquals(4, activity.medias.size());
        assertNull(activity.medias.get(3).getPath());
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(activity.getString(R.string.make_video_stopped), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void framesMakeAGifAndARecord() throws Exception {
        AIMakeVideoActivity activity = extract();
        // A drag of three items is expected to give a 20-hundredth delay, 200 ms per frame, which
        // assertGif checks across all twelve greys.
        dragWheel(activity.wheelView, 3);
        int records = AICamera.getDataManager().queryAll().size();
        click(activity.createBtn);
        waitFor(() -> activity.getString(R.string.make_gif_done).equals(ShadowToast.getTextOfLatestToast()));

        List<Record> all = AICamera.getDataManager().queryAll();
        assertEquals(records + 1, all.size());
        assertGif(new File(all.get(all.size() - 1).getPath()), 20, GREYS);
        // After the GIF is saved, the list falls back to the add slot alone.
        assertEquals(1, activity.medias.size());
    }

    /** Picks the video and waits until its frames are in and the dialog has closed. */
    private static AIMakeVideoActivity extract() throws Exception {
        AIMakeVideoActivity activity = Robolectric.buildActivity(AIMakeVideoActivity.class).setup().get();
        activity.onActivityResult(188, Activity.RESULT_OK, picks(video(activity)));
        // The dialog and its reading message are checked before waiting, while the default
        // scheduler is still working in the background.
        TextView message = activity.loadingDialog.findViewById(R.id.message_tv);
        assertEquals(activity.getString(R.string.reading_video), message.getText().toString());
        assertTrue(activity.loadingDialog.isShowing());
        waitFor(() -> !activity.loadingDialog.isShowing());
        return activity;
    }

    /** A 12 s video whose frames at 0, 1, ... 11 s are ever lighter greys. */
    private static String video(Activity activity) throws Exception {
        File file = new File(activity.getFilesDir(), "clip.mp4");
        // An empty file is enough: the shadow retriever answers from the data registered for this
        // path.
        file.createNewFile();
        DataSource source = DataSource.toDataSource(file.getPath());
        // Duration is given in milliseconds as a string: 12000 ms is 12 s.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        for (int i = 0; i < GREYS.length; i++) {
            Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
            frame.eraseColor(GREYS[i]);
            // Frame times are in microseconds: i * 1000000 places frame i at i seconds, 0 to 11.
            ShadowMediaMetadataRetriever.addFrame(source, i * 1000000L, frame);
        }
        return file.getPath();
    }
}
