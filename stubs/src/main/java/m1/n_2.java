/*
 * Wraps the WorkManager for a context and forwards each call to it unchanged; g makes a new
 * wrapper on every call, around the instance WorkManager.getInstance returns.
 */
package m1;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;

import java.util.List;

/**
 * Stand-in for WorkManager's androidx.work.WorkManager under its shipped obfuscated name; wraps the real
 * instance and hands on to it.
 */
public final class n_2 {

    private final WorkManager workManager;

    private n_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    /** getInstance */
    public static n_2 g(Context context) {
        return new n_2(WorkManager.getInstance(context));
    }

    /** cancelAllWork */
    public Operation a() {
        return workManager.cancelAllWork();
    }

    /** cancelAllWorkByTag */
    public Operation b(String tag) {
        return workManager.cancelAllWorkByTag(tag);
    }

    /** enqueue */
    public Operation c(WorkRequest request) {
        return workManager.enqueue(request);
    }

    /** enqueueUniqueWork */
    public Operation e(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        return workManager.enqueueUniqueWork(uniqueWorkName, policy, request);
    }

    /** getWorkInfosLiveData */
    public LiveData<List<WorkInfo>> h(WorkQuery query) {
        return workManager.getWorkInfosLiveData(query);
    }
}
