package app.rx.function;

/**
 * A functional interface that has a single cancel method.
 */
public interface Cancellable {
    /**
     * Cancel or release a resource.
     */
    void cancel() throws Exception;
}
