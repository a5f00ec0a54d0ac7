package g6;

import a6.v_2;

public class m_2<T> implements v_2<T> {
    public final T a;

    public m_2(T data) {
        this.a = u6.j_2.d(data);
    }

    @Override
    public void a() {
    }

    @Override
    public Class<T> b() {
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
