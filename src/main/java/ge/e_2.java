package ge;

/**
 * 返回结果回调
 */
public interface e_2<T> {
    /**
     * Delivers one value of type T per call.
     */
    void a(T data);
}
