package m1;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;

import java.util.ArrayList;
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

    /**
     * getWorkInfosLiveData(WorkQuery), answered with the 2.3 API: the work of the query's first tag (or of its
     * first unique name), kept when its state is one of the query's states (any state if none is given).
     */
    public LiveData<List<WorkInfo>> h(WorkQuery query) {
        LiveData<List<WorkInfo>> source = !query.getTags().isEmpty()
                ? workManager.getWorkInfosByTagLiveData(query.getTags().get(0))
                : workManager.getWorkInfosForUniqueWorkLiveData(query.getUniqueWorkNames().get(0));
        return Transformations.map(source, infos -> {
            List<WorkInfo> kept = new ArrayList<>();
            if (infos != null) {
                for (WorkInfo info : infos) {
                    if ((query.getStates().isEmpty() || query.getStates().contains(info.getState()))
                            && info.getTags().containsAll(query.getTags())) {
                        kept.add(info);
                    }
                }
            }
            return kept;
        });
    }
}
