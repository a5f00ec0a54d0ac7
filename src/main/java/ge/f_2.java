package ge;

import java.util.List;

/**
 * 返回结果回调
 */
public interface f_2<T> {
    /**
     * Delivers the whole list at once, not item by item.
     */
    void a(List<T> data);
}
