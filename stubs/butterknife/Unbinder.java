package butterknife;

/**
 * Stand-in for the view-binding library's Unbinder: what a generated binding releases when its
 * activity goes away.
 */
public interface Unbinder {
    void unbind();
}
