package unnamed;

/**
 * Which camera a CameraView shows.
 */
public final class CameraSelection {

    public enum Facing {
        BACK,
        FRONT
    }
}
