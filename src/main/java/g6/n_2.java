package g6;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class n_2<T> implements Transformation<T> {
    /**
     * One stateless instance serves every type parameter, since transform returns its input
     * untouched and adds nothing to the cache key.
     */
    public static final Transformation<?> b = new n_2<>();

    public static <T> n_2<T> c() {
        return (n_2<T>) n_2.b;
    }

    public n_2() {
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
