package app.rx.function;

/**
 * 表示接受八个参数并产生结果的函数。
 * 这是{@link ThrowingFunction}八个参数的特殊化。
 */

public interface ThrowingFunction8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    /**
     * 将此函数应用于给定的参数。
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8) throws Exception;
}
