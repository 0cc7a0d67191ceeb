package sync;

import java.util.List;

/**
 * The range of a merge: the path after which it starts, the path at which it ends (either may be
 * null), and the snapshot as a plain value.
 */
public class RangeParams {
    private final List<String> optExclusiveStart;
    private final List<String> optInclusiveEnd;
    private final Object snap;

    public RangeParams(List<String> optExclusiveStart, List<String> optInclusiveEnd, Object snap) {
        this.optExclusiveStart = optExclusiveStart;
        this.optInclusiveEnd = optInclusiveEnd;
        this.snap = snap;
    }

    public List<String> getOptExclusiveStart() {
        return optExclusiveStart;
    }

    public List<String> getOptInclusiveEnd() {
        return optInclusiveEnd;
    }

    public Object getSnap() {
        return snap;
    }
}
