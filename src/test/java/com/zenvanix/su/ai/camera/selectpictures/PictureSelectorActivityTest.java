/*
 * Tests for the media picker activity. Fixtures are written into public external folders, each
 * with a modified time one minute later than the last, so newest-first order is known. Video
 * durations come from the shadow metadata retriever. open launches through SelectPictureLauncher
 * from a bare host activity. It then builds the picker from the intent that launch started and
 * polls until the background scan fills folders. Results are read back through
 * ActivityHolder.getResultMedia.
 */
package com.zenvanix.su.ai.camera.selectpictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import com.zenvanix.su.ai.camera.selectpictures.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.SelectPictureLauncher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSelectorActivityTest {
    /**
     * Base time in milliseconds; it is static and only ever advanced, so files stay strictly
     * ordered across all tests in a run.
     */
    static long time = 1_700_000_000_000L;

    static File file(String dir, String name) {
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        // Creates parent folders so nested names such as Camera/a.png can be written.
        file.getParentFile().mkdirs();
        return file;
    }

    /** A real PNG, each newer than the last. */
    static String picture(String dir, String name, int w, int h) throws Exception {
        File file = file(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The time advances before use, so each file is one minute newer than the previous one.
        file.setLastModified(time += 60_000);
        return file.getPath();
    }

    static String video(String dir, String name, int durationMs) throws Exception {
        File file = file(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        file.setLastModified(time += 60_000);
        // The duration is registered against this path, and the picker's filtering relies on it.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file.getPath();
    }

    /** Opens the picker the way the make screens do and waits until it has read the folders. */
    static PictureSelectorActivity open(SelectPictureLauncher launcher) throws Exception {
        launcher.launch();
        // The launcher starts the picker for a result on the host; the test takes that intent and
        // builds the picker from it.
        Intent intent = shadowOf(launcher.holder.activity).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, intent).setup().get();
        // Polls up to 500 times at 10 ms, 5 s in all, idling the main looper so the scan's posted
        // results arrive.
        for (int i = 0; i < 500 && picker.folders.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picker;
    }

    static SelectPictureLauncher launcher(int mimeType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectPictureLauncher launcher = new SelectPictureLauncher(new ActivityHolder(host), mimeType);
        launcher.config.themeResId = com.zenvanix.su.ai.camera.R.style.PickerTheme;
        return launcher;
    }

    static List<String> paths(List<LocalMedia> medias) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        return paths;
    }

    static void tap(PictureSelectorActivity picker, int position) {
        // Child index equals grid position only while the grid shows its items from the top.
        picker.recyclerView.getChildAt(position).performClick();
    }

    @Test
    public void picturesListedNewestFirstMaximumKeptResultInCheckingOrder() throws Exception {
        String a = picture(Environment.DIRECTORY_DCIM, "Camera/a.png", 40, 30);
        String b = picture(Environment.DIRECTORY_PICTURES, "Shots/b.jpg", 20, 50);
        video(Environment.DIRECTORY_MOVIES, "clip.mp4", 8000);
        file(Environment.DIRECTORY_DCIM, "notes.txt").createNewFile();
        String c = picture(Environment.DIRECTORY_PICTURES, "c.png", 64, 64);
        // Type 1 selects pictures; the results carry the same value as their mime type, and 2 for
        // videos.
        SelectPictureLauncher launcher = launcher(1);
        launcher.config.maxSelectCount = 2;
        PictureSelectorActivity picker = open(launcher);

        // Only the three picture files are listed, newest first: c, b, a. The video and the text
        // file are left out.
        assertEquals(List.of(c, b, a), paths(picker.adapter.medias));
        // Taps a, then c, then b; the third is refused with a toast because the maximum is 2.
        tap(picker, 2);
        tap(picker, 0);
        tap(picker, 1);
        assertEquals("You can pick at most 2", ShadowToast.getTextOfLatestToast());
        assertEquals("Done (2/2)", picker.doneView.getText().toString());
        picker.findViewById(com.zenvanix.su.ai.camera.R.id.picker_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<LocalMedia> result = ActivityHolder.getResultMedia(shadowOf(picker).getResultIntent());
        // The result keeps the order of checking, a then c, not the grid order.
        assertEquals(List.of(a, c), paths(result));
        assertEquals(1, result.get(0).getMimeType());
        assertEquals(40, result.get(0).getWidth());
        assertEquals(30, result.get(0).getHeight());
        // c was the second one checked, so its number is 2.
        assertEquals(2, result.get(1).getNum());
    }

    @Test
    public void videosOutsideTheDurationLeftOutSingleTapReturns() throws Exception {
        video(Environment.DIRECTORY_MOVIES, "short.mp4", 3000);
        String kept = video(Environment.DIRECTORY_DCIM, "Camera/kept.mp4", 60000);
        video(Environment.DIRECTORY_MOVIES, "long.mp4", 200000);
        picture(Environment.DIRECTORY_DCIM, "Camera/p.png", 10, 10);
        SelectPictureLauncher launcher = launcher(2);
        launcher.config.maxSelectCount = 1;
        launcher.config.selectionMode = 1;
        // short lasts 3000 ms, under the 5000 minimum; long lasts 200000, over the 120000 maximum;
        // and the picture is excluded by type 2. That leaves only kept.
        launcher.config.videoMinDurationMs = 5000;
        launcher.config.videoMaxDurationMs = 120000;
        PictureSelectorActivity picker = open(launcher);

        assertEquals(List.of(kept), paths(picker.adapter.medias));
        // In single selection mode one tap returns the result and finishes the picker.
        tap(picker, 0);
        assertTrue(picker.isFinishing());
        List<LocalMedia> result = ActivityHolder.getResultMedia(shadowOf(picker).getResultIntent());
        assertEquals(List.of(kept), paths(result));
        assertEquals(2, result.get(0).getMimeType());
        assertEquals(60000, result.get(0).getDuration());
    }

    @Test
    public void folderChoiceNarrowsTheGridAndClosesThePopup() throws Exception {
        String one = picture(Environment.DIRECTORY_DCIM, "Camera/1.png", 10, 10);
        String two = picture(Environment.DIRECTORY_DCIM, "Camera/2.png", 10, 10);
        picture(Environment.DIRECTORY_PICTURES, "Screens/3.png", 10, 10);
        PictureSelectorActivity picker = open(launcher(1));
        assertEquals(3, picker.adapter.getItemCount());

        // Opening the popup swaps the title's right-hand drawable to the down arrow.
        picker.titleView.performClick();
        assertTrue(picker.folderWindow.isShowing());
        assertNotNull(picker.folderWindow.dropDownArrow);
        assertSame(picker.folderWindow.dropDownArrow, picker.titleView.getCompoundDrawables()[2]);
        List<String> names = new ArrayList<>();
        for (unnamed.FolderInfo folder : picker.folderWindow.adapter.folders) {
            names.add(folder.name + " " + folder.count);
        }
        // The aggregate entry comes first with all three files, then Screens, which holds the
        // newest file, then Camera.
        assertEquals(List.of("All pictures 3", "Screens 1", "Camera 2"), names);
        // Child 2 is the Camera folder.
        picker.folderWindow.recyclerView.getChildAt(2).performClick();
        // One second lets the popup finish closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(picker.folderWindow.isShowing());
        assertSame(picker.folderWindow.dropUpArrow, picker.titleView.getCompoundDrawables()[2]);
        assertEquals("Camera", picker.titleView.getText().toString());
        // Within the folder, items stay newest first: two, then one.
        assertEquals(List.of(two, one), paths(picker.adapter.medias));
        picker.findViewById(com.zenvanix.su.ai.camera.R.id.picker_back).performClick();
        // Leaving with the back button returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
