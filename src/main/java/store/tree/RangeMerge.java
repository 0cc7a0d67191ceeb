/*
 * Applies a snapshot to an existing tree only within a key range bounded by an optional exclusive
 * start path and an optional inclusive end path, and keeps existing data elsewhere. merge begins
 * at the root. mergeRange walks down through the union of both nodes' child keys and replaces
 * whole subtrees that compare strictly inside the range.
 */
package store.tree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import sync.RangeParams;
import core.Path;

public class RangeMerge {
    private final Path exclusiveStart;
    private final Path inclusiveEnd;
    private final TreeNode snapshot;

    public RangeMerge(RangeParams rangeParams) {
        List<String> start = rangeParams.getOptExclusiveStart();
        this.exclusiveStart = start != null ? new Path(start) : null;
        List<String> end = rangeParams.getOptInclusiveEnd();
        this.inclusiveEnd = end != null ? new Path(end) : null;
        this.snapshot = NodeFactory.fromValue(rangeParams.getSnap());
    }

    /**
     * A missing start counts as below every path (startCompare 1), and a missing end as above
     * every path (endCompare -1). Paths strictly between the bounds that don't contain the end
     * take update whole, as do leaf updates after the start on paths that contain the end. Paths
     * that contain neither bound keep existing. Paths that contain a bound are merged child by
     * child.
     */
    private TreeNode mergeRange(Path path, TreeNode existing, TreeNode update) {
        int startCompare;
        int endCompare;
        Path start = this.exclusiveStart;
        if (start == null) {
            startCompare = 1;
        } else {
            startCompare = path.compareTo(start);
        }
        Path end = this.inclusiveEnd;
        if (end == null) {
            endCompare = -1;
        } else {
            endCompare = path.compareTo(end);
        }
        boolean containsEnd = false;
        boolean containsStart = start != null && path.contains(start);
        if (end != null && path.contains(end)) {
            containsEnd = true;
        }
        if (startCompare > 0 && endCompare < 0 && !containsEnd) {
            return update;
        }
        if (startCompare > 0 && containsEnd && update.isLeafNode()) {
            return update;
        }
        // At the inclusive end itself, an existing leaf is cleared and an existing non-leaf node
        // is returned unchanged.
        if (startCompare > 0 && endCompare == 0) {
            if (existing.isLeafNode()) {
                return EmptyNode.empty();
            }
            return existing;
        } else if (!containsStart && !containsEnd) {
            return existing;
        } else {
            Set<ChildKey> hashSet = new HashSet<>();
            Iterator<NamedNode> it = existing.iterator();
            while (it.hasNext()) {
                hashSet.add(it.next().getKey());
            }
            Iterator<NamedNode> it2 = update.iterator();
            while (it2.hasNext()) {
                hashSet.add(it2.next().getKey());
            }
            // The extra slot holds the priority key, which is added when either side has a
            // priority so that it is merged like a child.
            List<ChildKey> arrayList = new ArrayList<>(hashSet.size() + 1);
            arrayList.addAll(hashSet);
            if (!update.getPriority().isEmpty() || !existing.getPriority().isEmpty()) {
                arrayList.add(ChildKey.getPriorityKey());
            }
            Iterator<ChildKey> it3 = arrayList.iterator();
            TreeNode result = existing;
            while (it3.hasNext()) {
                ChildKey key = it3.next();
                TreeNode existingChild = existing.getChild(key);
                TreeNode merged = mergeRange(path.child(key), existingChild, update.getChild(key));
                // Only children whose merge result is a different object are written back, so an
                // unchanged subtree returns existing itself.
                if (merged != existingChild) {
                    result = result.updateChild(key, merged);
                }
            }
            return result;
        }
    }

    public TreeNode merge(TreeNode node) {
        return mergeRange(Path.root(), node, this.snapshot);
    }

    @Override
    public String toString() {
        return "RangeMerge{optExclusiveStart=" + this.exclusiveStart + ", optInclusiveEnd=" + this.inclusiveEnd + ", snap=" + this.snapshot + '}';
    }
}
