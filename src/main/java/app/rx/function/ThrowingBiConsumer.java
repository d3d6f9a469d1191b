package app.rx.function;

/**
 * Represents an operation that accepts two input arguments and returns no
 * result.  This is the two-arity specialization of {@link Consumer}.
 * Unlike most other functional interfaces, {@code ThrowingBiConsumer} is expected
 * to operate via side-effects.
 */
public interface ThrowingBiConsumer<T1, T2> {

    /**
     * Performs this operation on the given arguments.
     */
    void accept(T1 t1, T2 t2) throws Exception;
}
