package app.resource;

import p0.g_2;

import r0.l_2;

/**
 * A transformation that performs no transformation on the given resources.
 *
 * @param <T> The type of the resource that will be "transformed".
 */
public class NoTransformation<T> implements g_2<T> {

    /**
     * Stateless, so a single instance is shared and cast to any T.
     */
    private static final g_2<?> instance =
            new NoTransformation<Object>();

    /**
     * Returns the shared instance of this NoTransformation.
     *
     * <p>This class satisfies all generic type requirements, but is otherwise doing no actual
     * transformation.
     *
     * @param <T> The resource type.
     * @return An instance of {@link g_2} capable of being passed to any constructor or method
     * requiring such an argument.
     */
    @SuppressWarnings("unchecked")
    public static <T> NoTransformation<T> empty() {
        return (NoTransformation<T>) instance;
    }

    @Override
    public l_2<T> a(l_2<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public String getId() {
        return "";
    }
}
