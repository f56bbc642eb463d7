package r1;

import android.content.Context;

import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Stand-in for WorkManager's StorageNotLowController under its shipped obfuscated name; that controller. */
public class h_2 extends StorageNotLowController implements c_2 {

    public h_2(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
