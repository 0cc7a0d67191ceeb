package core;

import java.util.ArrayList;
import java.util.List;

import store.tree.ChildKey;

/**
 * A location in the tree, as the list of child keys from the root down.
 */
public class Path implements Comparable<Path> {
    private final List<String> keys;

    public Path(List<String> keys) {
        this.keys = new ArrayList<>(keys);
    }

    public static Path root() {
        return new Path(new ArrayList<>());
    }

    public Path child(ChildKey key) {
        List<String> childKeys = new ArrayList<>(keys);
        childKeys.add(key.asString());
        return new Path(childKeys);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public ChildKey getFront() {
        return ChildKey.fromString(keys.get(0));
    }

    public Path popFront() {
        return new Path(keys.subList(1, keys.size()));
    }

    /**
     * Key by key; when one path is the start of the other, the shorter one sorts first.
     */
    @Override
    public int compareTo(Path other) {
        for (int i = 0; i < keys.size() && i < other.keys.size(); i++) {
            int compare = ChildKey.fromString(keys.get(i)).compareTo(ChildKey.fromString(other.keys.get(i)));
            if (compare != 0) {
                return compare;
            }
        }
        return Integer.compare(keys.size(), other.keys.size());
    }

    /**
     * True when the other path is this one or lies below it.
     */
    public boolean contains(Path other) {
        return other.keys.size() >= keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Path && ((Path) obj).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return keys.isEmpty() ? "/" : "/" + String.join("/", keys);
    }
}
