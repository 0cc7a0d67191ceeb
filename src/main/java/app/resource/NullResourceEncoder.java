/*
 * Applies the same pattern to decoded Glide resources: empty() serves one shared instance under
 * any type, and encode writes nothing to the stream and returns false, with an empty id.
 */
package app.resource;

import java.io.OutputStream;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

public class NullResourceEncoder<T> implements ResourceEncoder<T> {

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
    public boolean encode(Resource<T> resource, OutputStream outputStream) {
        return false;
    }
}
