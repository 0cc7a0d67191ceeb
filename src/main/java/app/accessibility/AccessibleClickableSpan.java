package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A ClickableSpan that, when clicked, asks its host to perform an action
 * with this span's id passed in the arguments.
 */
public final class AccessibleClickableSpan extends ClickableSpan {
  private final int spanId;
  private final AccessibilityHost host;
  private final int actionId;

  public AccessibleClickableSpan(int spanId, AccessibilityHost host, int actionId) {
    this.spanId = spanId;
    this.host = host;
    this.actionId = actionId;
  }

  @Override
  public void onClick(View widget) {
    // A fresh Bundle is built per click. The host receives only this span's id, and the clicked
    // widget is not passed on.
    Bundle args = new Bundle();
    args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    host.performAction(actionId, args);
  }
}
