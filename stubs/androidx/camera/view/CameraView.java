/*
 * Draws a colour that depends on the lens and torch, writes pictures and header-only recordings to
 * files, and posts save results and recording errors to the main looper. Recording state lives in
 * the file, callback and start-time fields between startRecording and stopRecording.
 */
package androidx.camera.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.CameraSelection;
import unnamed.PictureCapture;
import unnamed.RecordingCapture;

/**
 * Plain stand-in for the camera library's CameraView: there is no camera device, so it shows a
 * plain frame (a solid colour per lens, lighter with the torch on). A picture is a real JPEG of that
 * frame; a recording is a real MP4 file holding only its movie header (no tracks), which gives the
 * length recorded. Callbacks are told on the main thread.
 */
public class CameraView extends View {

    public enum CaptureMode {
        IMAGE,
        VIDEO
    }

    private static final int ERROR_FILE = 1;
    private static final int ERROR_CAMERA_CLOSED = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CaptureMode captureMode = CaptureMode.IMAGE;
    private CameraSelection.Facing lensFacing = CameraSelection.Facing.BACK;
    private Activity lifecycle;
    private boolean torch;
    private File recordingFile;
    private RecordingCapture.RecordCallback recordCallback;
    private long recordingStart;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public CaptureMode getCaptureMode() {
        return captureMode;
    }

    public void setCameraLensFacing(CameraSelection.Facing lensFacing) {
        this.lensFacing = lensFacing;
        invalidate();
    }

    public CameraSelection.Facing getCameraLensFacing() {
        return lensFacing;
    }

    /** The camera is open while the activity it is bound to lives. */
    public void bindToLifecycle(Activity activity) {
        lifecycle = activity;
    }

    public void enableTorch(boolean torch) {
        this.torch = torch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean back = lensFacing == CameraSelection.Facing.BACK;
        canvas.drawColor(back ? (torch ? 0xFF607D8B : 0xFF37474F) : (torch ? 0xFF8D6E63 : 0xFF4E342E));
    }

    public void takePicture(File file, final PictureCapture.SaveCallback callback) {
        if (!isOpen() || file == null) {
            Log.e("CameraView", "takePicture: camera closed or no file");
            return;
        }
        Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        draw(new Canvas(frame));
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("CameraView", "takePicture: " + file, e);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSaved();
            }
        });
    }

    public void startRecording(File file, RecordingCapture.RecordCallback callback) {
        if (!isOpen()) {
            tellError(callback, ERROR_CAMERA_CLOSED, "camera closed", null);
            return;
        }
        if (file == null) {
            tellError(callback, ERROR_FILE, "no file to record to", null);
            return;
        }
        recordingFile = file;
        recordCallback = callback;
        recordingStart = SystemClock.uptimeMillis();
    }

    public boolean isRecording() {
        return recordingFile != null;
    }

    public void stopRecording() {
        if (recordingFile == null) {
            return;
        }
        final File file = recordingFile;
        final RecordingCapture.RecordCallback callback = recordCallback;
        long durationMs = SystemClock.uptimeMillis() - recordingStart;
        recordingFile = null;
        recordCallback = null;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // ftyp box: brand isom, version 512, compatible isom and mp41.
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(512);
            out.writeBytes("isommp41");
            // moov box holding one version-0 mvhd box, timescale 1000 (ms).
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(1000);
            out.writeInt((int) durationMs);
            out.writeInt(0x00010000);
            out.writeShort(0x0100);
            out.write(new byte[10]);
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int value : matrix) {
                out.writeInt(value);
            }
            out.write(new byte[24]);
            out.writeInt(1);
        } catch (IOException e) {
            tellError(callback, ERROR_FILE, "cannot write " + file, e);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFileSaved(file);
            }
        });
    }

    private boolean isOpen() {
        return lifecycle != null && !lifecycle.isDestroyed();
    }

    private void tellError(final RecordingCapture.RecordCallback callback, final int error,
                           final String message, final Throwable cause) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error, message, cause);
            }
        });
    }
}
