package g6;

import a6.v_2;

import android.content.Context;

import java.security.MessageDigest;

public final class n_2<T> implements y5.m_2<T> {
    public static final y5.m_2<?> b = new n_2<>();

    public static <T> n_2<T> c() {
        return (n_2<T>) n_2.b;
    }

    public n_2() {
    }

    @Override
    public v_2<T> a(Context context, v_2<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void b(MessageDigest messageDigest) {
    }
}
