package r1;

import android.content.Context;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Stand-in for WorkManager's BatteryChargingController under its shipped obfuscated name; that controller. */
public class a_2 extends BatteryChargingController implements c_2 {

    public a_2(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
