package app.rx.function;

/**
 * Represents a predicate (boolean-valued function) of two arguments.  This is
 * the two-arity specialization of {@link ThrowingPredicate}.
 */

public interface ThrowingBiPredicate<T1, T2> {
    /**
     * Evaluates this predicate on the given arguments.
     */
    boolean test(T1 t1, T2 t2) throws Exception;
}
