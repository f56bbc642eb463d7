package app.work;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;

import java.util.Collections;
import java.util.List;

import workimpl.WorkManagerImpl;

/**
 * A class which provides an API for enqueueing, cancelling and observing work.
 */

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {

    /**
     * Gets an instance of {@link WorkManager}.
     *
     * @param context The {@link Context} used to obtain the instance
     * @return The {@link WorkManager} instance
     */
    public static WorkManager getInstance(Context context) {
        // Every call goes through WorkManagerImpl.getInstance. This class holds no instance of its
        // own.
        return WorkManagerImpl.getInstance(context);
    }

    /**
     * Enqueue a single unit of work.
     *
     * @param work A single unit of work to enqueue.
     * @return An {@link Operation} which can be used to determine if the enqueue succeeded.
     */
    public final Operation enqueue(WorkRequest work) {
        // Final, so single requests always reach the list overload and subclasses handle only
        // lists.
        return enqueue(Collections.singletonList(work));
    }

    /**
     * Enqueues one or more units of work.
     *
     * @param work A list of {@link WorkRequest}s to enqueue.
     * @return An {@link Operation} that can be used to determine if the enqueue succeeded.
     */
    public abstract Operation enqueue(List<? extends WorkRequest> work);

    /**
     * Enqueue a unique piece of work under the given name, using the {@link ExistingWorkPolicy}
     * to resolve a conflict with existing work of the same name.
     *
     * @param uniqueWorkName  A unique name for the work
     * @param existingWorkPolicy The {@link ExistingWorkPolicy} to apply if there is already work with
     *                           the same name
     * @param work            The {@link OneTimeWorkRequest} to enqueue
     * @return An {@link Operation} that can be used to determine if the enqueue succeeded
     */
    public Operation enqueueUniqueWork(
            String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            OneTimeWorkRequest work) {
        // By default, wraps the request in an immutable one-element list, so implementations must
        // not modify it.
        return enqueueUniqueWorkAll(
                uniqueWorkName,
                existingWorkPolicy,
                Collections.singletonList(work));
    }

    /**
     * Enqueue unique work under the given name, using the {@link ExistingWorkPolicy}
     * to resolve a conflict with existing work of the same name.
     *
     * @param uniqueWorkName  A unique name for the work
     * @param existingWorkPolicy The {@link ExistingWorkPolicy} to apply if there is already work with
     *                           the same name
     * @param work            A list of {@link OneTimeWorkRequest}s to enqueue
     * @return An {@link Operation} that can be used to determine if the enqueue succeeded
     */
    public abstract Operation enqueueUniqueWorkAll(
            String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            List<OneTimeWorkRequest> work);

    /**
     * Cancels the work with the given unique name.
     *
     * @param workId  The unique name of the work to cancel
     * @return An {@link Operation} that can be used to determine if the cancellation succeeded
     */
    public abstract Operation cancelUniqueWork(String workId);

    /**
     * Cancels all unfinished work.
     *
     * @return An {@link Operation} that can be used to determine if the cancellation succeeded
     */
    public abstract Operation cancelAllWork();

    /**
     * Gets a {@link LiveData} of the {@link List} of {@link WorkInfo}s for all units of work
     * which match the specified query.
     *
     * @param query A query for the work
     * @return A {@link LiveData} list of {@link WorkInfo}s matching the query
     */
    public abstract LiveData<List<WorkInfo>> getWorkInfos(WorkQuery query);

    /**
     * Empty constructor for this class.
     */
    protected WorkManager() {

    }

}
