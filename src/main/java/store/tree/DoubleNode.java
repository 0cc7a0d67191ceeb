/*
 * Double leaf; updatePriority builds a new node with the same value.
 */
package store.tree;

public class DoubleNode extends LeafNode<Double> {

    public DoubleNode(double value, TreeNode priority) {
        super(value, priority);
    }

    @Override
    public TreeNode updatePriority(TreeNode treeNode) {
        return new DoubleNode(value, treeNode);
    }
}
