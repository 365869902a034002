package unnamed;

/**
 * Taking a still picture with a CameraView.
 */
public final class PictureCapture {

    /** Told on the main thread once the picture is in its file. */
    public interface SaveCallback {
        void onSaved();
    }
}
