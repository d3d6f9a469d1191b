/*
 * A one-argument boolean test that may throw any checked exception.
 */
package app.rx.function;

public interface ThrowingPredicate<T> {
    /**
     * 在给定参数上评估此谓词。
     */
    boolean test(T t) throws Exception;
}
