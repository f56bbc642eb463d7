package e;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for AndroidX Activity's ActivityResultContract (androidx.activity.result.contract) under
 * its shipped obfuscated name: activity 1.1 predates it. A contract makes the Intent for an input
 * and reads the output from a result.
 */
public abstract class a_2<I, O> {

    /** createIntent(Context, I) */
    public abstract Intent a(Context context, I input);

    /** parseResult(int resultCode, Intent) */
    public abstract O c(int resultCode, Intent intent);
}
