/*
 * Map-backed node in which getChild, updateChild and getPriority send the ".priority" key to the
 * priority field. Each update copies the TreeMap first, so a node held elsewhere keeps its old
 * content. Values export as nested maps. The hash string joins the priority and each child's
 * digest in key order, and NodeFactory digests the result.
 */
package store.tree;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * A node with children, kept in key order, and an optional priority. Nodes are never changed:
 * every update gives a new node, and removing the last child gives the empty node.
 */
public class ChildrenNode extends AbstractNode {
    private final TreeMap<ChildKey, TreeNode> children;
    /** Null stands for no priority. */
    private final TreeNode priority;

    public ChildrenNode() {
        this(new TreeMap<>(), null);
    }

    ChildrenNode(TreeMap<ChildKey, TreeNode> children, TreeNode priority) {
        this.children = children;
        // An empty priority is stored as null, so equals and hashCode treat "no priority" and an
        // empty priority alike.
        this.priority = priority == null || priority.isEmpty() ? null : priority;
    }

    @Override
    public TreeNode getChild(ChildKey childKey) {
        if (childKey.isPriorityKey()) {
            return getPriority();
        }
        // A missing child reads as the empty node rather than null, so getChildAt can walk any
        // path.
        TreeNode child = children.get(childKey);
        return child != null ? child : EmptyNode.empty();
    }

    @Override
    public TreeNode updateChild(ChildKey childKey, TreeNode treeNode) {
        if (childKey.isPriorityKey()) {
            return updatePriority(treeNode);
        }
        // Copying before the change leaves this node untouched, at the cost of one map copy per
        // update.
        TreeMap<ChildKey, TreeNode> updated = new TreeMap<>(children);
        if (treeNode.isEmpty()) {
            updated.remove(childKey);
        } else {
            updated.put(childKey, treeNode);
        }
        // Removing the last child returns the shared empty node and drops any priority.
        return updated.isEmpty() ? EmptyNode.empty() : new ChildrenNode(updated, priority);
    }

    @Override
    public TreeNode updatePriority(TreeNode treeNode) {
        // A priority can't be put on an empty node; the result stays the empty node.
        return isEmpty() ? EmptyNode.empty() : new ChildrenNode(children, treeNode);
    }

    /**
     * A map of the children's values, or null when empty. The export format adds ".priority".
     */
    @Override
    public Object exportValue(boolean exportFormat) {
        if (isEmpty()) {
            return null;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<ChildKey, TreeNode> child : children.entrySet()) {
            result.put(child.getKey().asString(), child.getValue().exportValue(exportFormat));
        }
        if (exportFormat && priority != null) {
            // The priority goes out as its plain value, without any priority of its own.
            result.put(".priority", priority.getValue());
        }
        return result;
    }

    @Override
    public String toHashString(Kind kind) {
        StringBuilder builder = new StringBuilder();
        if (priority != null) {
            // Example: priority string "p" and one child "a" give "priority:string:p::a:" followed
            // by a's digest.
            builder.append("priority:").append(priority.toHashString(kind)).append(":");
        }
        for (Map.Entry<ChildKey, TreeNode> child : children.entrySet()) {
            // Children add their digests rather than their hash strings, always in key order, so
            // the result doesn't depend on insertion order.
            builder.append(":").append(child.getKey().asString()).append(":").append(child.getValue().getHash());
        }
        return builder.toString();
    }

    @Override
    public String getHash() {
        // The empty node hashes to "" rather than to a digest.
        return isEmpty() ? "" : NodeFactory.digest(toHashString(Kind.V1));
    }

    @Override
    public ChildKey getPredecessorKey(ChildKey childKey) {
        // lowerKey gives the greatest key below the given one, or null before the first key. The
        // given key need not be present.
        return children.lowerKey(childKey);
    }

    @Override
    public boolean hasChild(ChildKey childKey) {
        return children.containsKey(childKey);
    }

    @Override
    public TreeNode getPriority() {
        return priority != null ? priority : EmptyNode.empty();
    }

    @Override
    public Object getValue() {
        return exportValue(false);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public Iterator<NamedNode> iterator() {
        // Each entry is wrapped as a NamedNode in ascending key order; getReverseIterator does the
        // same in descending order.
        return children.entrySet().stream().map(e -> new NamedNode(e.getKey(), e.getValue())).iterator();
    }

    @Override
    public Iterator<NamedNode> getReverseIterator() {
        return children.descendingMap().entrySet().stream().map(e -> new NamedNode(e.getKey(), e.getValue())).iterator();
    }

    @Override
    public int compareTo(TreeNode other) {
        // Compares by type rank only, so any two non-empty children nodes rank 4 and compare as 0.
        return Integer.compare(NodeFactory.typeOrder(this), NodeFactory.typeOrder(other));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // MAX_NODE equals only itself, through the identity check above.
        if (!(obj instanceof ChildrenNode) || obj == MAX_NODE) {
            return false;
        }
        ChildrenNode other = (ChildrenNode) obj;
        // Two nodes without a priority both hold null, which Objects.equals counts as equal.
        return children.equals(other.children) && Objects.equals(priority, other.priority);
    }

    @Override
    public int hashCode() {
        return children.hashCode() * 31 + Objects.hashCode(priority);
    }
}
