package app.rx.function;

/**
 * 表示接受五个参数并产生结果的函数。
 * 这是{@link ThrowingFunction}五个参数的特殊化。
 */
public interface ThrowingFunction5<T1, T2, T3, T4, T5, R> {
    /**
     * Applies this function to the given arguments.
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) throws Exception;
}
