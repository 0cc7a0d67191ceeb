package store.tree;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

import com.google.firebase.database.DatabaseException;

/**
 * Builds nodes from plain values: null, String, Long or Integer, Double, Boolean, and Maps of
 * them. A map may carry ".priority", and ".value" for a leaf with a priority, as exportValue(true)
 * writes them.
 */
public class NodeFactory {

    public static TreeNode fromValue(Object value) {
        return fromValue(value, EmptyNode.empty());
    }

    private static TreeNode fromValue(Object value, TreeNode priority) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.containsKey(".priority")) {
                priority = PriorityUtil.priorityFromValue(map.get(".priority"));
            }
            if (map.containsKey(".value")) {
                return fromValue(map.get(".value"), priority);
            }
            TreeNode node = EmptyNode.empty();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (!key.startsWith(".")) {
                    node = node.updateChild(ChildKey.fromString(key), fromValue(entry.getValue()));
                }
            }
            return node.updatePriority(priority);
        }
        if (value == null) {
            return EmptyNode.empty();
        }
        if (value instanceof String) {
            return new StringNode((String) value, priority);
        }
        if (value instanceof Long || value instanceof Integer) {
            return new LongNode(((Number) value).longValue(), priority);
        }
        if (value instanceof Double) {
            return new DoubleNode((Double) value, priority);
        }
        if (value instanceof Boolean) {
            return new BooleanNode((Boolean) value, priority);
        }
        throw new DatabaseException("Failed to parse node with class " + value.getClass());
    }

    /**
     * The sort rank of a node's type: empty, booleans, numbers, strings, children, MAX_NODE.
     */
    static int typeOrder(TreeNode node) {
        if (node == TreeNode.MAX_NODE) {
            return 5;
        }
        if (node.isEmpty()) {
            return 0;
        }
        if (node instanceof BooleanNode) {
            return 1;
        }
        if (node instanceof LongNode || node instanceof DoubleNode) {
            return 2;
        }
        return node instanceof StringNode ? 3 : 4;
    }

    /**
     * Base64 of the SHA-1 digest of a hash string.
     */
    static String digest(String hashString) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(hashString.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(sha);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
