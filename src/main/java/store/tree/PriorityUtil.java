/*
 * Turns plain values into priority nodes and validates them. NodeFactory's long results are
 * rewritten as DoubleNode with an empty priority, so 5L becomes 5.0. A node is accepted only when
 * it carries no priority of its own and is empty, a double, a string or a boolean. Any other node
 * raises DatabaseException, whose message names the path when one is given.
 */
package store.tree;

import com.google.firebase.database.DatabaseException;

import core.Path;

public class PriorityUtil {
    public static TreeNode emptyNode() {
        return EmptyNode.empty();
    }

    public static TreeNode priorityFromValue(Object obj) {
        return priorityFromValueAt(null, obj);
    }

    public static TreeNode priorityFromValueAt(Path path, Object obj) {
        TreeNode node = NodeFactory.fromValue(obj);
        if (node instanceof LongNode) {
            node = new DoubleNode((double) (Long) node.getValue(), emptyNode());
        }
        if (isValidPriority(node)) {
            return node;
        }
        throw new DatabaseException((path != null ? "Path '" + path + "'" : "Node") + " contains invalid priority: Must be a string, double, ServerValue, or null");
    }

    public static boolean isValidPriority(TreeNode node) {
        return node.getPriority().isEmpty() && (node.isEmpty() || (node instanceof DoubleNode) || (node instanceof StringNode) || (node instanceof BooleanNode));
    }
}
