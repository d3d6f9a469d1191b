package app.rx.function;

/**
 * 输入没有输入的谓词，并返回布尔值。
 *
 */
public interface ThrowingBooleanSupplier {

    /**
     * 执行此操作
     */
    boolean getAsBoolean() throws Exception;
}
