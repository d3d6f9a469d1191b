package app.rx.function;

/**
 * Represents a function that accepts six arguments and produces a result.
 * This is the six-arity specialization of {@link ThrowingFunction}.
 */
public interface ThrowingFunction6<T1, T2, T3, T4, T5, T6, R> {
    /**
     * Applies this function to the given arguments.
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) throws Exception;
}
