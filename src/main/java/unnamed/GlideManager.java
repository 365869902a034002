package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Loads a picture file as a bitmap near a requested size. The load runs when submit is called;
 * get() gives the bitmap or, when the file can't be decoded, an ExecutionException.
 */
public final class GlideManager {
    public final Context context;
    public String path;

    private GlideManager(Context context) {
        this.context = context;
    }

    public static GlideManager with(Context context) {
        return new GlideManager(context);
    }

    public GlideManager asBitmap() {
        return this;
    }

    public GlideManager load(String path) {
        this.path = path;
        return this;
    }

    public Future<Bitmap> submit(final int width, final int height) {
        FutureTask<Bitmap> task = new FutureTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return decode(path, width, height);
            }
        });
        task.run();
        return task;
    }

    /** Decodes with the largest power-of-two sample size that keeps both sides at least the size asked. */
    public static Bitmap decode(String path, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new FileNotFoundException("Can't decode " + path);
        }
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decodeFile(path, options);
        if (bitmap == null) {
            throw new FileNotFoundException("Can't decode " + path);
        }
        return bitmap;
    }

    /** BitmapFactory.decodeFile through a stream of our own; null when the file can't be read. */
    public static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
