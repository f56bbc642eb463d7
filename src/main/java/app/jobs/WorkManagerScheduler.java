/*
 * Implements WorkScheduler on androidx WorkManager, whose instance comes from the stored context
 * through a local initializer object and is read back through getWorkManager. Both enqueued jobs
 * share the same shape: a tag, a connected-network constraint and linear backoff of 10 seconds.
 * Resend work is kept as one named unique chain, while token updates carry no unique name.
 * isResendPendingEmpty exposes that chain's state as LiveData for observers.
 */
package app.jobs;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;

import com.oblezo.data.jobs.ResendPendingWork;
import com.oblezo.data.jobs.UpdateFirebaseTokenWork;

import java.util.concurrent.TimeUnit;

import ll.f_2;

import m1.n_2;

import wl.a_2;

import xl.k_2;
import xl.l_2;

public final class WorkManagerScheduler implements WorkScheduler {
    private final Context context;
    private final f_2 workManager;

    public WorkManagerScheduler(final Context context) {
        k_2.g(context, "context");
        this.context = context;
        // The initializer's invoke fetches the instance with the stored context; the result is
        // kept in workManager and reached only through getWorkManager.
        class WorkManagerInitializer extends l_2<n_2> implements a_2<n_2> {
            WorkManagerInitializer() {
                super(0);
            }

            @Override
            public final n_2 invoke() {
                n_2 instance = n_2.g(WorkManagerScheduler.this.context);
                k_2.f(instance, "getInstance(context)");
                return instance;
            }
        }
        WorkManagerInitializer initializer = new WorkManagerInitializer();
        this.workManager = ll.g_2.a(initializer);
    }

    private final n_2 getWorkManager() {
        return (n_2) workManager.getValue();
    }

    @Override
    public void cancelOneSignalSetup() {
        getWorkManager().b("JobSetupOneSignal");
    }

    @Override
    public void scheduleResendPending() {
        // LINEAR backoff adds 10 seconds per retry, so retries wait about 10, then 20, then 30
        // seconds, and the job runs only with a connected network.
        OneTimeWorkRequest resendPendingWork = new OneTimeWorkRequest.Builder(ResendPendingWork.class)
                .addTag("ResendPendingWork")
                .setConstraints(new m1.a_2.a_3()
                        .b(NetworkType.CONNECTED)
                        .a())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build();
        // APPEND_OR_REPLACE chains the new request after unfinished work of the same unique name,
        // and starts a new chain if the earlier one failed or was cancelled, so repeated calls
        // queue rather than drop resends.
        getWorkManager().e("ResendPendingWork", ExistingWorkPolicy.APPEND_OR_REPLACE, resendPendingWork);
    }

    @Override
    public void cancelAll() {
        getWorkManager().a();
    }

    @Override
    public void enqueueFirebaseToken(String token) {
        k_2.g(token, "token");
        // The token is passed to the worker as input data; unlike scheduleResendPending, no unique
        // name or existing-work policy is given here.
        OneTimeWorkRequest firebaseToken = new OneTimeWorkRequest.Builder(UpdateFirebaseTokenWork.class)
                .addTag("UpdateFirebaseTokenWork")
                .setInputData(UpdateFirebaseTokenWork.Companion.createInputData(token))
                .setConstraints(new m1.a_2.a_3()
                        .b(NetworkType.CONNECTED)
                        .a())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build();
        getWorkManager().c(firebaseToken);
    }

    @Override
    public LiveData<Boolean> isResendPendingEmpty() {
        // The query matches work carrying the ResendPendingWork tag, in state BLOCKED, under the
        // unique name ResendPendingWork.
        WorkQuery query = WorkQuery.Builder
                .fromTags(ml.l_2.b("ResendPendingWork"))
                .addStates(ml.l_2.b(WorkInfo.State.BLOCKED))
                .addUniqueWorkNames(ml.l_2.b("ResendPendingWork"))
                .build();
        k_2.f(query, "fromTags(listOf(ResendPe\u2026AG))\n            .build()");
        // Emits true when the query finds no matching work, and false otherwise.
        LiveData<Boolean> map = Transformations.map(getWorkManager().h(query), list -> list.isEmpty());
        k_2.f(map, "map(manager.getWorkInfos\u2026   it.isEmpty()\n        }");
        return map;
    }

    @Override
    public void cancelFirebaseTokenUpdate() {
        getWorkManager().b("UpdateFirebaseTokenWork");
    }
}
