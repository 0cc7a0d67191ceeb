/*
 * Shared base for boolean, number and string leaves. The value and priority are kept here, and
 * each subclass supplies updatePriority to rebuild itself. A child lookup returns the empty node
 * for every key except ".priority", and writing a real child gives a ChildrenNode that keeps the
 * priority. Hashing and ordering convert numbers to double, so long and double leaves of equal
 * value hash and sort alike.
 */
package store.tree;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A node holding one value and no children. Giving it a child turns it into a children node.
 */
abstract class LeafNode<T> extends AbstractNode {
    protected final T value;
    /**
     * This is expected to be the empty node rather than null when there is no priority, because
     * exportValue, toHashString, equals and hashCode call methods on it without a null check.
     */
    protected final TreeNode priority;

    LeafNode(T value, TreeNode priority) {
        this.value = value;
        this.priority = priority;
    }

    @Override
    public TreeNode getChild(ChildKey childKey) {
        // Any key other than ".priority" gives the empty node, so getChildAt past a leaf ends at
        // the empty node.
        return childKey.isPriorityKey() ? priority : EmptyNode.empty();
    }

    @Override
    public TreeNode updateChild(ChildKey childKey, TreeNode treeNode) {
        if (childKey.isPriorityKey()) {
            return updatePriority(treeNode);
        }
        if (treeNode.isEmpty()) {
            // Removing a child the leaf never had leaves it unchanged.
            return this;
        }
        // Example: a leaf 5 with priority p, given updateChild("a", x), becomes a children node
        // {a: x} with priority p, and the value 5 is dropped.
        return EmptyNode.empty().updateChild(childKey, treeNode).updatePriority(priority);
    }

    @Override
    public Object exportValue(boolean exportFormat) {
        if (!exportFormat || priority.isEmpty()) {
            // Otherwise the result is a map like {".value": 5, ".priority": p}, which NodeFactory
            // reads back as a leaf.
            return value;
        }
        Map<String, Object> result = new HashMap<>();
        result.put(".value", value);
        result.put(".priority", priority.getValue());
        return result;
    }

    /**
     * "priority:...:" when there is a priority, then the type and the value. Numbers are written
     * as doubles, so 5 and 5.0 hash alike; V2 quotes and escapes strings.
     */
    @Override
    public String toHashString(Kind kind) {
        String prefix = priority.isEmpty() ? "" : "priority:" + priority.toHashString(kind) + ":";
        if (value instanceof String) {
            String text = (String) value;
            if (kind == Kind.V2) {
                // Backslashes are escaped before quotes. For a"b this gives "a\"b"; the reverse
                // order would double the backslash just added before the quote.
                text = "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
            }
            return prefix + "string:" + text;
        }
        if (value instanceof Number) {
            // Example: LongNode 5 and DoubleNode 5.0 both write "number:5.0".
            return prefix + "number:" + ((Number) value).doubleValue();
        }
        // Any other value, here a Boolean, is concatenated as text, as in "boolean:true".
        return prefix + "boolean:" + value;
    }

    @Override
    public String getHash() {
        // Always V1, as in ChildrenNode.getHash.
        return NodeFactory.digest(toHashString(Kind.V1));
    }

    @Override
    public ChildKey getPredecessorKey(ChildKey childKey) {
        return null;
    }

    @Override
    public boolean hasChild(ChildKey childKey) {
        return false;
    }

    @Override
    public TreeNode getPriority() {
        return priority;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public Iterator<NamedNode> getReverseIterator() {
        return Collections.emptyIterator();
    }

    /**
     * Booleans, then numbers by value, then strings; see NodeFactory.typeOrder for the rest.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(TreeNode other) {
        // Types are ranked first. LongNode 3 and DoubleNode 2.5 share rank 2, then compare as
        // doubles, giving 1.
        int compare = Integer.compare(NodeFactory.typeOrder(this), NodeFactory.typeOrder(other));
        if (compare != 0) {
            return compare;
        }
        Object otherValue = other.getValue();
        if (value instanceof Number) {
            return Double.compare(((Number) value).doubleValue(), ((Number) otherValue).doubleValue());
        }
        // Equal rank that is not numeric means both values are Booleans or both Strings, so
        // natural order applies and false sorts before true.
        return ((Comparable<Object>) value).compareTo(otherValue);
    }

    @Override
    public boolean equals(Object obj) {
        // The classes must match exactly, so LongNode 5 and DoubleNode 5.0 are unequal even though
        // they hash and compare alike.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        LeafNode<?> other = (LeafNode<?>) obj;
        return value.equals(other.value) && priority.equals(other.priority);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + priority.hashCode();
    }
}
