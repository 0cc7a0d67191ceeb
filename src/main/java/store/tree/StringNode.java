/*
 * A leaf node holding a string value; changing its priority returns a new node.
 */
package store.tree;

public class StringNode extends LeafNode<String> {

    public StringNode(String value, TreeNode priority) {
        super(value, priority);
    }

    @Override
    public TreeNode updatePriority(TreeNode treeNode) {
        return new StringNode(value, treeNode);
    }
}
