package store.tree;

/**
 * A child of the tree: its key with its node.
 */
public class NamedNode {
    private final ChildKey key;
    private final TreeNode node;

    public NamedNode(ChildKey key, TreeNode node) {
        this.key = key;
        this.node = node;
    }

    public ChildKey getKey() {
        return key;
    }

    public TreeNode getNode() {
        return node;
    }
}
