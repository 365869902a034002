package unnamed;

/**
 * Told when the user asks for more media (the make screens' add slot).
 */
public interface Callback {
    void onDone();
}
