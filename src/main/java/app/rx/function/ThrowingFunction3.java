package app.rx.function;

/**
 * 表示接受三个参数并产生结果的函数。
 */

public interface ThrowingFunction3<T1, T2, T3, R> {
    /**
     * 将此函数应用于给定的参数。
     */
    R apply(T1 t1, T2 t2, T3 t3) throws Exception;
}
