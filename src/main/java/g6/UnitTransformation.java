/*
 * A Glide Transformation that hands back the resource it is given and adds nothing to the disk
 * cache key. One static instance is shared.
 */
package g6;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements Transformation<T> {
    public static final Transformation<?> b = new UnitTransformation<>();

    /**
     * Returns the shared instance cast to the caller's type. The cast holds because nothing in the
     * class depends on T.
     */
    public static <T> UnitTransformation<T> c() {
        return (UnitTransformation<T>) UnitTransformation.b;
    }

    public UnitTransformation() {
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
