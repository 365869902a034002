package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lantouzi.wheelview.WheelView;
import com.squareup.gifencoder.DisposalMethod;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Encodes the bitmaps, in order, into an endlessly looping GIF at path and gives path back. The
 * frames per second is the value selected on the screen's wheel; the GIF is as large as the
 * largest frame and smaller frames sit at its top left. Each frame is cleared to the background
 * once shown, so no frame keeps what an earlier one left.
 */
public final class ImageMakeTask implements Callable<String> {
    public final Activity activity;
    public final String path;
    public final List<Bitmap> bitmaps;

    public ImageMakeTask(Activity activity, String path, List<Bitmap> bitmaps) {
        this.activity = activity;
        this.path = path;
        this.bitmaps = bitmaps;
    }

    @Override
    public final String call() throws Exception {
        WheelView wheelView = activity.findViewById(R.id.wheelView);
        int framesPerSecond = wheelView.getSelectedPosition();
        int width = 1;
        int height = 1;
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
            height = Math.max(height, bitmap.getHeight());
        }
        ImageOptions options = new ImageOptions().setDelay(1000 / framesPerSecond, TimeUnit.MILLISECONDS)
                // gifencoder 0.10.1 writes the disposal field one bit too high, so its DO_NOT_DISPOSE
                // lands in the file as restore to background (2); its RESTORE_TO_BACKGROUND would be 4.
                .setDisposalMethod(DisposalMethod.DO_NOT_DISPOSE);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
            GifEncoder encoder = new GifEncoder(out, width, height, 0);
            for (Bitmap bitmap : bitmaps) {
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                encoder.addImage(pixels, bitmap.getWidth(), options);
            }
            encoder.finishEncoding();
        }
        return path;
    }
}
