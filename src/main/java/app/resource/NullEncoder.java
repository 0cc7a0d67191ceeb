/*
 * A stateless Glide Encoder that writes nothing and always reports failure by returning false.
 * empty() returns one shared instance cast to any type.
 */
package app.resource;

import java.io.OutputStream;

import com.bumptech.glide.load.Encoder;

public class NullEncoder<T> implements Encoder<T> {

    private static final NullEncoder<?> instance = new NullEncoder<>();

    @SuppressWarnings("unchecked")
    public static <T> Encoder<T> empty() {
        return (Encoder<T>) instance;
    }

    @Override
    public boolean encode(T data, OutputStream outputStream) {
        return false;
    }

    @Override
    public String getId() {
        return "";
    }
}
