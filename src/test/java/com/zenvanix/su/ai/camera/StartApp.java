/*
 * Robolectric runs nothing by itself here, so each screen is created through an ActivityController
 * and the main looper is idled explicitly to let posted work run. Progress is printed to standard
 * out, and the picture goes to the target folder.
 */
package com.zenvanix.su.ai.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenvanix.su.ai.camera.activity.AIFirstTransitionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on Robolectric, the host: `mvn test -Dtest=StartApp`. It launches the manifest's
 * launcher activity with the AICamera application, lets the splash run out, says which screen
 * shows and writes its picture to target/start-screen.png. Not named like a test, so `mvn test`
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(AIFirstTransitionActivity.class).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + " (" + splash.getApplication().getClass().getSimpleName() + ")");
        // Real sleeps between idles let work that ends on other threads post back to the main
        // thread; the ten-second deadline stops the loop if the splash never finishes.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric records started intents instead of launching them, so the next screen has to
        // be built from this intent by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("The splash handed over to no screen");
        }
        // Resolves the class named in the intent's component by reflection, so whichever activity
        // the splash chose can be built.
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(nextClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("The splash handed over to " + nextClass.getSimpleName() + "; it shows "
                + AICamera.getDataManager().queryAll().size() + " saved GIF record(s)");

        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode is what makes
        // draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target", "start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote the screen of " + nextClass.getSimpleName() + " to " + png.getAbsolutePath());
    }
}
