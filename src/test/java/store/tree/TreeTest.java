/*
 * Unit tests for the tree nodes and the range merge, built from plain maps through
 * NodeFactory.fromValue and read back with getValue or exportValue. They cover which keys a range
 * merge takes from the snapshot and which values can serve as priorities. They also check that
 * export with priorities round-trips, that children update along paths, that keys stay ordered,
 * how node types sort, and the two hash string forms.
 */
package store.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.database.DatabaseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import core.Path;
import sync.RangeParams;

public class TreeTest {

    /**
     * Builds a map from alternating key and value arguments; an odd count throws on the missing
     * value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Path path(String... keys) {
        return new Path(Arrays.asList(keys));
    }

    private static Object merge(List<String> start, List<String> end, Object snap, Object existing) {
        // Wraps start, end and snapshot into RangeParams, merges them into a tree built from
        // existing, and returns the result as a plain value.
        return new RangeMerge(new RangeParams(start, end, snap)).merge(NodeFactory.fromValue(existing)).getValue();
    }

    @Test
    public void rangeMergeReplacesOnlyTheRange() {
        Object existing = map("a", 1L, "b", 2L, "c", 3L, "d", 4L);
        Object snap = map("a", 10L, "b", 20L, "c", 30L, "d", 40L);
        List<String> a = Collections.singletonList("a");
        List<String> b = Collections.singletonList("b");
        List<String> c = Collections.singletonList("c");
        // With start b and no end, keys after b come from the snapshot, so c and d become 30 and
        // 40.
        assertEquals(map("a", 1L, "b", 2L, "c", 30L, "d", 40L), merge(b, null, snap, existing));
        // A leaf update at the end path replaces it.
        assertEquals(map("a", 10L, "b", 20L, "c", 3L, "d", 4L), merge(null, b, snap, existing));
        // Start a is exclusive and end c is inclusive, so b and c come from the snapshot while a
        // and d keep their old values.
        assertEquals(map("a", 1L, "b", 20L, "c", 30L, "d", 4L), merge(a, c, snap, existing));
    }

    @Test
    public void rangeMergeAtTheEndPathWithANonLeafUpdate() {
        Object snap = map("a", 10L, "b", map("x", 1L));
        List<String> b = Collections.singletonList("b");
        // An existing leaf there becomes empty; an existing subtree stays.
        assertEquals(map("a", 10L, "c", 3L), merge(null, b, snap, map("a", 1L, "b", 2L, "c", 3L)));
        assertEquals(map("a", 10L, "b", map("y", 5L)), merge(null, b, snap, map("a", 1L, "b", map("y", 5L))));
    }

    @Test
    public void priorityFromValueTakesLeavesAndRefusesTheRest() {
        assertEquals(new StringNode("p", EmptyNode.empty()), PriorityUtil.priorityFromValue("p"));
        assertEquals(new DoubleNode(2.5, EmptyNode.empty()), PriorityUtil.priorityFromValue(2.5));
        // A long priority becomes a double node, so 5L gives 5.0.
        assertEquals(new DoubleNode(5.0, EmptyNode.empty()), PriorityUtil.priorityFromValue(5L));
        assertTrue(PriorityUtil.priorityFromValue(null).isEmpty());
        try {
            // A map is refused as a priority, and the message names the path as /a/b.
            PriorityUtil.priorityFromValueAt(path("a", "b"), map("x", 1L));
            fail();
        } catch (DatabaseException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Path '/a/b' contains invalid priority"));
        }
        try {
            // A map holding .value and .priority is refused as well, even though it describes a
            // leaf.
            PriorityUtil.priorityFromValue(map(".value", 1.0, ".priority", "p"));
            fail();
        } catch (DatabaseException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Node contains invalid priority"));
        }
    }

    @Test
    public void treeExportsWhatItWasBuiltFrom() {
        Map<String, Object> plain = map("name", "Ann", "age", 30L, "score", 2.5, "ok", true, "nested", map("x", "y"));
        // Without priorities, export returns the same plain map for strings, longs, doubles,
        // booleans and nested maps.
        assertEquals(plain, NodeFactory.fromValue(plain).exportValue(false));

        Map<String, Object> withPriorities = map(".priority", "top", "a", map(".value", "v", ".priority", 1.0),
                "b", map("c", 1L, ".priority", 2.0));
        TreeNode node = NodeFactory.fromValue(withPriorities);
        // Exporting with priorities keeps the .priority keys and writes a prioritized leaf as
        // .value plus .priority, while getValue drops both.
        assertEquals(withPriorities, node.exportValue(true));
        assertEquals(map("a", "v", "b", map("c", 1L)), node.getValue());
        assertEquals(new StringNode("top", EmptyNode.empty()), node.getChild(ChildKey.getPriorityKey()));
        assertEquals(node, NodeFactory.fromValue(withPriorities));
        assertEquals(node.getHash(), NodeFactory.fromValue(withPriorities).getHash());
        // Removing the priority changes the hash, so the priority is part of it.
        assertNotEquals(node.getHash(), node.updatePriority(EmptyNode.empty()).getHash());
    }

    @Test
    public void childrenAreReadWrittenAndRemovedAlongAPath() {
        TreeNode node = NodeFactory.fromValue(map("name", "Ann", "nested", map("x", "y")));
        node = node.updateChildAt(path("nested", "z"), new LongNode(7, EmptyNode.empty()));
        assertEquals(7L, node.getChildAt(path("nested", "z")).getValue());
        // A leaf given a child becomes a children node.
        node = node.updateChildAt(path("name", "first"), new StringNode("A", EmptyNode.empty()));
        assertEquals(map("first", "A"), node.getChildAt(path("name")).getValue());
        // Removing both children of nested leaves it empty, and an empty child is removed from its
        // parent, which leaves only name.
        node = node.updateChildAt(path("nested", "x"), EmptyNode.empty()).updateChildAt(path("nested", "z"), EmptyNode.empty());
        assertFalse(node.hasChild(ChildKey.fromString("nested")));
        assertTrue(node.getChildAt(path("nested", "x")).isEmpty());
        assertEquals(1, node.getChildCount());
        // Removing the last child leaves an empty node.
        assertTrue(node.updateChild(ChildKey.fromString("name"), EmptyNode.empty()).isEmpty());
    }

    @Test
    public void childrenKeepKeyOrder() {
        TreeNode node = NodeFactory.fromValue(map("b", 2L, "c", 3L, "a", 1L));
        List<String> keys = new ArrayList<>();
        // The reverse iterator walks keys from last to first, whatever order the map gave them.
        for (Iterator<NamedNode> it = node.getReverseIterator(); it.hasNext(); ) {
            keys.add(it.next().getKey().asString());
        }
        assertEquals(Arrays.asList("c", "b", "a"), keys);
        assertEquals("a", node.getPredecessorKey(ChildKey.fromString("b")).asString());
        // The first key has no predecessor, so null is returned.
        assertNull(node.getPredecessorKey(ChildKey.fromString("a")));
    }

    @Test
    public void nodesSortByTypeThenValueWithMaxNodeLast() {
        TreeNode empty = EmptyNode.empty();
        // The expected order is: empty, booleans with false first, numbers by value across long
        // and double, strings, a children node, and finally MAX_NODE.
        List<TreeNode> sorted = Arrays.asList(EmptyNode.empty(), new BooleanNode(false, empty), new BooleanNode(true, empty),
                new LongNode(1, empty), new DoubleNode(2.5, empty), new LongNode(3, empty), new StringNode("a", empty),
                new StringNode("b", empty), NodeFactory.fromValue(map("x", 1L)), TreeNode.MAX_NODE);
        List<TreeNode> shuffled = new ArrayList<>(sorted);
        Collections.reverse(shuffled);
        Collections.sort(shuffled);
        assertEquals(sorted, shuffled);
        assertEquals(1, TreeNode.MAX_NODE.compareTo(NodeFactory.fromValue(map("x", 1L))));
        assertEquals(TreeNode.MAX_NODE, TreeNode.MAX_NODE.getChild(ChildKey.getPriorityKey()));
        assertNotEquals(TreeNode.MAX_NODE, new ChildrenNode());
    }

    @Test
    public void hashStringQuotesStringsOnlyInV2() {
        TreeNode node = new StringNode("a\"b", new DoubleNode(1, EmptyNode.empty()));
        // The priority is written first as a number; V1 then writes the string raw, while V2
        // quotes it and escapes the inner quote.
        assertEquals("priority:number:1.0:string:a\"b", node.toHashString(TreeNode.Kind.V1));
        assertEquals("priority:number:1.0:string:\"a\\\"b\"", node.toHashString(TreeNode.Kind.V2));
        // A long and a double of equal value hash the same.
        assertEquals(new LongNode(5, EmptyNode.empty()).getHash(), new DoubleNode(5, EmptyNode.empty()).getHash());
    }
}
