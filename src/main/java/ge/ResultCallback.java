/*
 * A one-method generic callback contract that receives a single value of T.
 */
package ge;

/**
 * 返回结果回调
 */
public interface ResultCallback<T> {
    void a(T data);
}
