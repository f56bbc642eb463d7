package r1;

import android.content.Context;

import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Stand-in for WorkManager's BatteryNotLowController under its shipped obfuscated name; that controller. */
public class b_2 extends BatteryNotLowController implements c_2 {

    public b_2(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
