package app.resource;

import java.io.OutputStream;

import p0.f_2;

import r0.l_2;

public class NullResourceEncoder<T> implements f_2<T> {

    /**
     * Stateless, so one shared instance is cast to any T.
     */
    private static final NullResourceEncoder<?> instance = new NullResourceEncoder<>();

    @SuppressWarnings("unchecked")
    public static <T> NullResourceEncoder<T> empty() {
        return (NullResourceEncoder<T>) instance;
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public boolean a(l_2<T> resource, OutputStream outputStream) {
        return false;
    }
}
