package unnamed;

/**
 * Small shared helpers.
 */
public final class AppUtils {

    /**
     * The items' strings joined with commas, e.g. "a,b,c".
     */
    public static String join(Object[] items) {
        StringBuilder joined = new StringBuilder();
        for (Object item : items) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(item);
        }
        return joined.toString();
    }
}
