package m1;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

/** Stand-in for WorkManager's androidx.work.WorkerFactory under its shipped obfuscated name; a WorkerFactory. */
public abstract class o_2 extends WorkerFactory {

    /** createWorker: the worker for that class name, or null to let WorkManager make it */
    public abstract ListenableWorker a(Context appContext, String workerClassName, WorkerParameters workerParameters);

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName,
                                               WorkerParameters workerParameters) {
        return a(appContext, workerClassName, workerParameters);
    }
}
