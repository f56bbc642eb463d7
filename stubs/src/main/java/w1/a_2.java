package w1;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Stand-in for WorkManager's androidx.work.impl.utils.taskexecutor.TaskExecutor under its shipped obfuscated name; a TaskExecutor. */
public interface a_2 extends TaskExecutor {
}
