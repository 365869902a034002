package unnamed;

import java.io.File;

/**
 * Recording a video with a CameraView.
 */
public final class RecordingCapture {

    /** Told on the main thread how a recording ended. */
    public interface RecordCallback {
        void onError(int error, String message, Throwable cause);

        void onFileSaved(File file);
    }
}
