/*
 * Final illegal-state exception built only from a cause throwable, which it wraps.
 */
package app.error;

public final class WrappedIllegalStateException extends IllegalStateException {

    private static final long serialVersionUID = 1644750035281290266L;

    public WrappedIllegalStateException(Throwable cause) {
        super(cause);
    }
}
