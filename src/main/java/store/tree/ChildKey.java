/*
 * Wraps a child name. fromString returns one shared instance for ".priority", so isPriorityKey can
 * test identity, while equals and hashCode go by the text.
 */
package store.tree;

/**
 * The name of a child in the tree. Keys compare as strings.
 */
public class ChildKey implements Comparable<ChildKey> {
    private static final ChildKey PRIORITY_KEY = new ChildKey(".priority");

    private final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        // Every ".priority" string maps to the shared PRIORITY_KEY, and the private constructor
        // allows no other way to build one.
        return PRIORITY_KEY.key.equals(key) ? PRIORITY_KEY : new ChildKey(key);
    }

    public static ChildKey getPriorityKey() {
        return PRIORITY_KEY;
    }

    public boolean isPriorityKey() {
        return this == PRIORITY_KEY;
    }

    public String asString() {
        return key;
    }

    @Override
    public int compareTo(ChildKey other) {
        // Order is by UTF-16 code units, so "10" sorts before "9".
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ChildKey && ((ChildKey) obj).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
