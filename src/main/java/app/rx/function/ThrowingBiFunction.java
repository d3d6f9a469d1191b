package app.rx.function;

/**
 * Represents a function that accepts two arguments and produces a result.
 * This is the two-arity specialization of {@link ThrowingFunction}.
 */

public interface ThrowingBiFunction<T1, T2, R> {
    /**
     * Applies this function to the given arguments.
     */
    R apply(T1 t1, T2 t2) throws Exception;
}
