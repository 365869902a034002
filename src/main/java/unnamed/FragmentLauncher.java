package unnamed;

/**
 * Object that outline appends to text and log messages through its toString().
 */
public class FragmentLauncher {
}
