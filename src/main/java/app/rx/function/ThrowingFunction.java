package app.rx.function;

/**
 * 表示接受一个参数并产生结果的函数。
 */
public interface ThrowingFunction<T, R> {
    /**
     * 将此函数应用于给定的参数。
     */
    R apply(T t) throws Exception;
}
