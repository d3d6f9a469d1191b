package app.rx.function;

/**
 * Unlike java.util.function.Consumer, accept may throw checked exceptions, so callers must catch
 * or declare them.
 */
public interface Consumer<T> {
    /**
     * Consume a typed value.
     */
    void accept(T t) throws Exception;
}
