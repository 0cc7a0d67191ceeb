package app.resource;

import java.io.OutputStream;

import p0.b_2;

public class NullEncoder<T> implements b_2<T> {

    /**
     * The class holds no T state, so one instance safely serves every T through the unchecked
     * cast.
     */
    private static final NullEncoder<?> instance = new NullEncoder<>();

    @SuppressWarnings("unchecked")
    public static <T> b_2<T> empty() {
        return (b_2<T>) instance;
    }

    @Override
    public boolean a(T data, OutputStream outputStream) {
        return false;
    }

    @Override
    public String getId() {
        return "";
    }
}
