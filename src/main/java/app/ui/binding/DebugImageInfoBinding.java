/*
 * Wraps a layout whose root view is itself a TextView and exposes that same view as textView; bind
 * rejects a null root with a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class DebugImageInfoBinding {
  public final TextView textView;

  private DebugImageInfoBinding(TextView rootView, TextView textView) {
    this.textView = textView;
  }

  public static DebugImageInfoBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new DebugImageInfoBinding((TextView) rootView, textView);
  }
}
