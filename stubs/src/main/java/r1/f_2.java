package r1;

import android.content.Context;

import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Stand-in for WorkManager's NetworkNotRoamingController under its shipped obfuscated name; that controller. */
public class f_2 extends NetworkNotRoamingController implements c_2 {

    public f_2(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
