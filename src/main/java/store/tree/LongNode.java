/*
 * Long leaf, which also holds Integer values passed in through NodeFactory; updatePriority builds
 * a new node.
 */
package store.tree;

public class LongNode extends LeafNode<Long> {

    public LongNode(long value, TreeNode priority) {
        super(value, priority);
    }

    @Override
    public TreeNode updatePriority(TreeNode treeNode) {
        return new LongNode(value, treeNode);
    }
}
