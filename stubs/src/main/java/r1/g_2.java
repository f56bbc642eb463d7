package r1;

import android.content.Context;

import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Stand-in for WorkManager's NetworkUnmeteredController under its shipped obfuscated name; that controller. */
public class g_2 extends NetworkUnmeteredController implements c_2 {

    public g_2(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
