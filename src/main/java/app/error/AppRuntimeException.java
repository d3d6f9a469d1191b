/*
 * Final unchecked exception type, constructed either with no details or with a message string.
 */
package app.error;

public final class AppRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    public AppRuntimeException() {
        super();
    }

    public AppRuntimeException(String message) {
        super(message);
    }
}
