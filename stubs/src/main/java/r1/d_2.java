package r1;

import android.content.Context;

import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Stand-in for WorkManager's NetworkConnectedController under its shipped obfuscated name; that controller. */
public class d_2 extends NetworkConnectedController implements c_2 {

    public d_2(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
