/*
 * Boolean leaf; updatePriority builds a new node because the value and priority never change.
 */
package store.tree;

public class BooleanNode extends LeafNode<Boolean> {

    public BooleanNode(boolean value, TreeNode priority) {
        super(value, priority);
    }

    @Override
    public TreeNode updatePriority(TreeNode treeNode) {
        return new BooleanNode(value, treeNode);
    }
}
