package app.accessibility;

import android.os.Bundle;

/**
 * The view that performs accessibility actions for its clickable spans.
 */
public interface AccessibilityHost {
    boolean performAction(int action, Bundle arguments);
}
