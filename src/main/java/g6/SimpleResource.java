/*
 * Wraps one non-null object as a Glide Resource that hands the object back unchanged, frees
 * nothing on recycle and reports a fixed size of 1.
 */
package g6;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {
    public final T a;

    public SimpleResource(T data) {
        this.a = Preconditions.checkNotNull(data);
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<T> getResourceClass() {
        // The runtime class of the held object, which can be a subclass of T; the cast is
        // unchecked.
        return (Class<T>) this.a.getClass();
    }

    @Override
    public final T get() {
        return this.a;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
