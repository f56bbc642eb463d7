/*
 * Converts density-independent pixels to pixels and truncates the result: 3 dp at density 1.5
 * gives 4.
 */
package app.ui.helpers;

import android.content.Context;

public final class DensityUtilsKt {
    public static final int dpToPx(int dp, Context context) {
          return (int) (((float) dp) * context.getResources().getDisplayMetrics().density);
    }
}
