package app.rx.function;

/**
 * Represents a function that accepts four arguments and produces a result.
 * This is the four-arity specialization of {@link ThrowingFunction}.
 */
public interface ThrowingFunction4<T1, T2, T3, T4, R> {

    /**
     * Applies this function to the given arguments.
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4) throws Exception;
}
