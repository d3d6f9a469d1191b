/*
 * Final unchecked illegal-state exception type that is built from a message string alone.
 */
package app.error;

public final class AppIllegalStateException extends IllegalStateException {

    private static final long serialVersionUID = 1644750035281290266L;

    public AppIllegalStateException(String message) {
        super(message);
    }
}
