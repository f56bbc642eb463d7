package r1;

import android.content.Context;

import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Stand-in for WorkManager's NetworkMeteredController under its shipped obfuscated name; that controller. */
public class e_2 extends NetworkMeteredController implements c_2 {

    public e_2(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
