/*
 * Pins the results of MediaUtils' static helpers for sorting media by file name and MIME type,
 * checking input values, decrypting Base64 AES data and running work off the main thread.
 * Robolectric supplies android.util.Base64 and a main Looper, which the last test idles by hand.
 * MediaUtils.lastClickTime is static, so the double-click test sets it itself rather than
 * depending on test order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.zenvanix.su.ai.camera.selectpictures.entity.LocalMedia;

import java.io.File;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    @Test
    public void mimeAndMediaTypes() {
        // Case matters in the name: "a.mov" is reported as video/mp4, but "a.MP4" as image/jpeg,
        // the same answer as for ".png".
        assertEquals("video/mp4", MediaUtils.getMimeType(new File("a.mov")));
        assertEquals("image/jpeg", MediaUtils.getMimeType(new File("a.png")));
        assertEquals("audio/mpeg", MediaUtils.getMimeType(new File("a.flac")));
        assertEquals("image/jpeg", MediaUtils.getMimeType(new File("a.MP4")));
        // getMediaType gives 1 for the image type, 2 for video and 3 for audio here.
        // isSameMediaType counts image/png and text/plain as the same kind.
        assertEquals(2, MediaUtils.getMediaType("video/quicktime"));
        assertEquals(3, MediaUtils.getMediaType("audio/amr"));
        assertEquals(1, MediaUtils.getMediaType("image/png"));
        assertTrue(MediaUtils.isSameMediaType("image/png", "text/plain"));
        assertFalse(MediaUtils.isSameMediaType("video/mp4", "audio/wav"));
    }

    @Test
    public void zoomLevelsMustRiseStrictly() {
        MediaUtils.checkZoomLevels(1f, 2f, 3f);
        // Equal or falling neighbours are rejected, so the levels must rise strictly: (1,1,3)
        // fails on the first pair, (1,3,3) on the second, and (2,1,3) because 1 is below 2.
        for (float[] bad : new float[][]{{1f, 1f, 3f}, {1f, 3f, 3f}, {2f, 1f, 3f}}) {
            try {
                MediaUtils.checkZoomLevels(bad[0], bad[1], bad[2]);
                // This is thrown inside the try but not swallowed, since only
                // IllegalArgumentException is caught below.
                throw new AssertionError("accepted " + bad[0] + ", " + bad[1] + ", " + bad[2]);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void imageSuffix() {
        // The dot in the folder name "b.c" is not taken; the suffix comes from the file name and
        // keeps its case.
        assertEquals(".jpeg", MediaUtils.getImageSuffix("/a/b.c/photo.jpeg"));
        assertEquals(".WEBP", MediaUtils.getImageSuffix("photo.WEBP"));
        // "JPG" in capitals, a name that is only ".jpg", a name with no dot, and null all fall
        // back to ".png".
        assertEquals(".png", MediaUtils.getImageSuffix("photo.JPG"));
        assertEquals(".png", MediaUtils.getImageSuffix(".jpg"));
        assertEquals(".png", MediaUtils.getImageSuffix("photo"));
        assertEquals(".png", MediaUtils.getImageSuffix(null));
    }

    @Test
    public void doubleClickWithin800ms() {
        // lastClickTime is static and shared, so it is reset first. With 0 stored, the first call
        // is far outside the window, returns false and stores the time.
        MediaUtils.lastClickTime = 0;
        assertFalse(MediaUtils.isFastDoubleClick());
        assertTrue(MediaUtils.isFastDoubleClick());
        // Moving the stored time back 800 ms makes the gap at least 800 ms, so a click counts as
        // double only below 800 ms.
        MediaUtils.lastClickTime -= 800;
        assertFalse(MediaUtils.isFastDoubleClick());
    }

    @Test
    public void longImageIsOverThreeTimesAsHighAsWide() {
        LocalMedia media = new LocalMedia();
        media.setWidth(1080);
        // 3240 is exactly three times 1080 and is not long; one more pixel, 3241, is. A null media
        // gives false.
        media.setHeight(3240);
        assertFalse(MediaUtils.isLongImage(media));
        media.setHeight(3241);
        assertTrue(MediaUtils.isLongImage(media));
        assertFalse(MediaUtils.isLongImage(null));
    }

    @Test
    public void decryptAesRoundTripAndBadInput() throws Exception {
        // Sixteen ASCII characters give a 16-byte key, AES-128. "AES" alone is the JVM's default
        // ECB mode with PKCS5 padding, so the round trip below only passes if decryptAes reads
        // that same form.
        String key = "0123456789abcdef";
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        // The cipher text is Base64-encoded without line breaks before it is handed to decryptAes.
        byte[] sealed = Base64.encode(cipher.doFinal("hello gif".getBytes()), Base64.NO_WRAP);
        assertArrayEquals("hello gif".getBytes(), MediaUtils.decryptAes(sealed, key));

        byte[] bad = "not a cipher text".getBytes();
        // Input that is not valid cipher text, or a 5-byte key that AES cannot use, makes
        // decryptAes return the very array it was given.
        assertSame(bad, MediaUtils.decryptAes(bad, key));
        assertSame(sealed, MediaUtils.decryptAes(sealed, "short"));
    }

    @Test
    public void subscribeAsyncWorksInTheBackgroundAndDeliversOnTheMainThread() throws Exception {
        final Thread main = Thread.currentThread();
        final Thread[] threads = new Thread[2];
        final Object[] result = new Object[1];
        MediaUtils.subscribeAsync(new BackgroundTask<String>() {
            @Override public String doInBackground() {
                threads[0] = Thread.currentThread();
                return "done";
            }
            @Override public void onSuccess(String value) {
                threads[1] = Thread.currentThread();
                result[0] = value;
            }
        });
        // Polls up to 500 times with 10 ms pauses, about 5 seconds in all. The main looper is
        // idled each time so the posted onSuccess can run.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("done", result[0]);
        // doInBackground ran off the test thread and onSuccess ran on it, which under Robolectric
        // is the main looper's thread.
        assertNotEquals(main, threads[0]);
        assertSame(main, threads[1]);
    }
}
