/*
 * Inflates the capture layout to get the ring progress view with its XML attributes, checks the
 * values read from them, then draws it at 100x100 and samples three pixels.
 */
package com.zenvanix.su.ai.camera.base.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIRingProgressViewTest {

    @Test
    public void readsXmlAttributesAndDrawsArc() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.ai_camera_activity_photo_and_video, null);
        AIRingProgressView ring = root.findViewById(R.id.videoSeek);
        float density = ring.getResources().getDisplayMetrics().density;
        assertEquals(0, ring.getCurrentProgress());
        assertEquals(120, ring.getMaxProgress());
        assertEquals(0xFFFFFFFF, ring.backgroundColor);
        assertEquals(0xFFE53935, ring.progressColor);
        // The stroke width is 4 dp converted to whole pixels.
        assertEquals((int) (4 * density), ring.strokeWidth);

        // 30 of 120: a quarter arc clockwise from three o'clock to six o'clock.
        ring.setCurrentProgress(30);
        ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        // r is the radius of the stroke's centre line and d is r·cos 45°; e.g. at density 1, r =
        // 48 and d = 33, so (83, 83) lies midway along the quarter arc drawn for 30 of 120. The
        // top of the ring shows only the background colour, and the centre stays transparent.
        int r = 50 - ring.strokeWidth / 2;
        int d = (int) (r * Math.cos(Math.PI / 4));
        assertEquals("arc at 45 degrees", 0xFFE53935, bitmap.getPixel(50 + d, 50 + d));
        assertEquals("ring at twelve o'clock", 0xFFFFFFFF, bitmap.getPixel(50, 50 - r));
        assertEquals("inside the ring", 0, bitmap.getPixel(50, 50));
    }
}
