package unnamed;

/**
 * Checked exception base that keeps an optional cause.
 */
public class ExceptionBase extends Exception {
    public ExceptionBase() {
    }

    public ExceptionBase(Throwable cause) {
        super(cause);
    }
}
