/*
 * Interface for tree nodes addressed by ChildKey or Path. Each node carries a priority node,
 * iterates its children as NamedNode forward and in reverse, and exports its value and hash
 * strings in V1 or V2 form. MAX_NODE is a sentinel built on ChildrenNode.
 */
package store.tree;

import java.util.Iterator;
import core.Path;

public interface TreeNode extends Comparable<TreeNode>, Iterable<NamedNode> {
    TreeNode getChild(ChildKey childKey);

    TreeNode updateChild(ChildKey childKey, TreeNode treeNode);

    TreeNode updatePriority(TreeNode treeNode);

    TreeNode getChildAt(Path path);

    TreeNode updateChildAt(Path path, TreeNode treeNode);


    Object exportValue(boolean exportFormat);

    String toHashString(Kind kind);

    ChildKey getPredecessorKey(ChildKey childKey);

    boolean hasChild(ChildKey childKey);

    TreeNode getPriority();

    Object getValue();

    int getChildCount();

    boolean isLeafNode();

    boolean isEmpty();

    Iterator<NamedNode> getReverseIterator();

    String getHash();

    enum Kind {
        V1,
        V2
    }

    /**
     * compareTo returns 0 only against itself and 1 against any other node, so it ranks above all
     * nodes when it is the receiver. It reports no children, is never empty, is its own priority,
     * and returns itself for the priority key. Equality is identity.
     */
    ChildrenNode MAX_NODE = new ChildrenNode() {
        @Override
        public TreeNode getChild(ChildKey childKey) {
            if (childKey.isPriorityKey()) {
                return this;
            }
            return EmptyNode.empty();
        }

        @Override
        public boolean hasChild(ChildKey childKey) {
            return false;
        }

        @Override
        public TreeNode getPriority() {
            return this;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public int compareTo(TreeNode other) {
            return other == this ? 0 : 1;
        }

        @Override
        public boolean equals(Object obj) {
            return obj == this;
        }

        @Override
        public String toString() {
            return "<Max Node>";
        }
    };
}
