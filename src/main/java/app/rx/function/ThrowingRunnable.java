package app.rx.function;

/**
 * Unlike Runnable, run may throw checked exceptions, so callers must catch or declare Exception.
 */
public interface ThrowingRunnable {
    /**
     * Runs this operation.
     */
    void run() throws Exception;
}
