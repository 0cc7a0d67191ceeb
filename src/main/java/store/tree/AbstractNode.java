package store.tree;

import core.Path;

/**
 * What children nodes and leaves do alike: reading and writing along a path goes through
 * getChild and updateChild, one key at a time.
 */
abstract class AbstractNode implements TreeNode {

    @Override
    public TreeNode getChildAt(Path path) {
        return path.isEmpty() ? this : getChild(path.getFront()).getChildAt(path.popFront());
    }

    @Override
    public TreeNode updateChildAt(Path path, TreeNode treeNode) {
        if (path.isEmpty()) {
            return treeNode;
        }
        ChildKey front = path.getFront();
        return updateChild(front, getChild(front).updateChildAt(path.popFront(), treeNode));
    }

    @Override
    public String toString() {
        return String.valueOf(exportValue(true));
    }
}
