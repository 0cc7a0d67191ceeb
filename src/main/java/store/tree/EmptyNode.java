package store.tree;

/**
 * The node with no value and no children. Its priority is itself, and it takes no other.
 */
public class EmptyNode extends ChildrenNode {
    private static final EmptyNode empty = new EmptyNode();

    private EmptyNode() {
    }

    public static EmptyNode empty() {
        return empty;
    }

    @Override
    public String toString() {
        return "<Empty Node>";
    }
}
