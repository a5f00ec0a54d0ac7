/*
 * A one-method generic callback contract that receives a List of T.
 */
package ge;

import java.util.List;

/**
 * 返回结果回调
 */
public interface ListResultCallback<T> {
    void a(List<T> data);
}
