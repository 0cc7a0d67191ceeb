package app.resource;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation that performs no transformation on the given resources.
 *
 * @param <T> The type of the resource that will be "transformed".
 */
public class NoTransformation<T> implements Transformation<T> {

    /**
     * Stateless, so a single instance is shared and cast to any T.
     */
    private static final Transformation<?> instance =
            new NoTransformation<Object>();

    /**
     * Returns the shared instance of this NoTransformation.
     *
     * <p>This class satisfies all generic type requirements, but is otherwise doing no actual
     * transformation.
     *
     * @param <T> The resource type.
     * @return An instance of {@link Transformation} capable of being passed to any constructor or method
     * requiring such an argument.
     */
    @SuppressWarnings("unchecked")
    public static <T> NoTransformation<T> empty() {
        return (NoTransformation<T>) instance;
    }

    @Override
    public Resource<T> transform(Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public String getId() {
        return "";
    }
}
