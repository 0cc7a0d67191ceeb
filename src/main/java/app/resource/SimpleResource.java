package app.resource;

import r0.l_2;

public class SimpleResource<T> implements l_2<T> {
    protected final T data;

    public SimpleResource(T data) {
        // Null is rejected at construction, so get() never returns null.
        if (data == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.data = data;
    }

    @Override
    public final T get() {
        return data;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public void a() {
        // Do nothing.
    }
}
