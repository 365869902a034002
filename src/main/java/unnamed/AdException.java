/*
 * Exception type built either bare or around an underlying cause.
 */
package unnamed;

public final class AdException extends ExceptionBase {
    public AdException() {
    }

    public AdException(Throwable cause) {
        super(cause);
    }
}
