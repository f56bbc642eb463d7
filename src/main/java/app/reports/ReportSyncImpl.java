/*
 * Keeps locally stored learning reports in step with the report repository and derives follow-up
 * state from them. The pull methods split ids into batches, fetch report lists, flatten them into
 * one list and store it through ReportRepository. The push path takes reports made on the device,
 * records exam attempts, and adds task and training completion reports when the repositories
 * report the work as done. It then notifies the ForwardingStudyStore. resetSyncReports resends
 * pending reports under an AtomicBoolean guard, and the Rx chains built here do their work only
 * when subscribed.
 */
package app.reports;

import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.exam.UserExamAttemptItem;
import com.oblezo.domain.entity.progress.AVProgressState;
import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.task.TaskRepository;
import app.training.TrainingRepository;
import io.reactivex.observables.GroupedObservable;
import gm.StringsKt;
import hl.Schedulers;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import app.engagement.ForwardingStudyStore;
import kotlin.NoWhenBranchMatchedException;
import ml.CollectionsKt;
import exam.ExamAttemptsRepository;
import app.progress.MediaType;
import app.progress.ProgressRepository;
import app.report.ReportRepository;
import xl.Intrinsics;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportSyncImpl implements ReportSync {
    private final ReportRepository reportRepository;
    private final ReportFactory reportFactory;
    private final TrainingRepository trainingRepository;
    private final TaskRepository taskRepository;
    private final ProgressRepository avProgressRepository;
    private final ForwardingStudyStore eventHubInteractor;
    private final ExamAttemptsRepository userExamAttemptsRepository;
    /**
     * Set while a resetSyncReports chain is in flight. compareAndSet claims it and doFinally
     * releases it, so a call made during a resend completes at once without resending.
     */
    private final AtomicBoolean syncing = new AtomicBoolean(false);

    public ReportSyncImpl(ReportRepository reportRepository, ReportFactory reportFactory,
                          TrainingRepository trainingRepository, TaskRepository taskRepository,
                          ProgressRepository avProgressRepository, ForwardingStudyStore eventHubInteractor,
                          ExamAttemptsRepository userExamAttemptsRepository) {
        Intrinsics.g(reportRepository, "reportRepository");
        Intrinsics.g(reportFactory, "reportFactory");
        Intrinsics.g(trainingRepository, "trainingRepository");
        Intrinsics.g(taskRepository, "taskRepository");
        Intrinsics.g(avProgressRepository, "avProgressRepository");
        Intrinsics.g(eventHubInteractor, "eventHubInteractor");
        Intrinsics.g(userExamAttemptsRepository, "userExamAttemptsRepository");
        this.reportRepository = reportRepository;
        this.reportFactory = reportFactory;
        this.trainingRepository = trainingRepository;
        this.taskRepository = taskRepository;
        this.avProgressRepository = avProgressRepository;
        this.eventHubInteractor = eventHubInteractor;
        this.userExamAttemptsRepository = userExamAttemptsRepository;
    }

    @Override
    public Maybe<Double> cardProgress(MediaType cardMediaType, String taskGuid, String trainingGuid, String postGuid, String cardId) {
        Intrinsics.g(cardMediaType, "cardMediaType");
        Intrinsics.g(cardId, "cardId");
        Maybe<Double> s = syncCardLatestReports(taskGuid, trainingGuid, postGuid, cardId).andThen(avProgressRepository.observeProgress(cardMediaType, taskGuid, trainingGuid, postGuid, cardId)).map(state -> progressPercent(state)).switchIfEmpty(Maybe.just(0.0));
        Intrinsics.f(s, "syncCardLatestReports(\n …e.just(DEFAULT_PROGRESS))");
        return s;
    }

    private static final Double progressPercent(AVProgressState it) {
        double d2;
        Intrinsics.g(it, "it");
        if (it.isComplete()) {
            d2 = 0.0d;
        } else {
            d2 = it.getPercent();
        }
        return Double.valueOf(d2);
    }

    /**
     * Chooses the completion check by task type. TRAINING asks whether every answer result is
     * true, POST takes the first value emitted by checkAccess, and any other type throws.
     */
    private Single<Boolean> isTaskCompleted(String taskGuid, TaskItem.Type type, String trainingGuid) {
        switch (type) {
            case TRAINING:
                return isTrainingCompleted(taskGuid, trainingGuid);
            case POST:
                Single<Boolean> r = trainingRepository.checkAccess(taskGuid, null, trainingGuid).firstOrError();
                Intrinsics.f(r, "trainingRepository.subsc…         ).firstOrError()");
                return r;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private Single<Boolean> isTrainingCompleted(String taskGuid, String trainingGuid) {
        // Only the first emitted list of answer results counts. If the source completes without
        // emitting, firstOrError signals NoSuchElementException instead of a Boolean.
        Single<Boolean> r = trainingRepository.fetchAnswerResults(taskGuid, trainingGuid).map(completedList -> allTrue(completedList)).firstOrError();
        Intrinsics.f(r, "trainingRepository.subsc…l { it } }.firstOrError()");
        return r;
    }

    /**
     * Returns false at the first false entry. An empty list yields true because nothing
     * contradicts it.
     */
    private static final Boolean allTrue(List<Boolean> completedList) {
        Intrinsics.g(completedList, "completedList");
        for (Boolean completed : completedList) {
            if (!completed) {
                return false;
            }
        }
        return true;
    }

    /**
     * Refreshes a card's latest reports. When task, training and post ids are all null it
     * completes without any request. A post id takes precedence and syncs that post's reports;
     * otherwise the card's latest reports for the training and task are fetched and stored.
     */
    public Completable syncCardLatestReports(String taskGuid, String trainingGuid, String postGuid, String cardId) {
        Intrinsics.g(cardId, "cardId");
        if (taskGuid == null && trainingGuid == null && postGuid == null) {
            Completable complete = Completable.complete();
            Intrinsics.f(complete, "complete()");
            return complete;
        }
        Completable completable;
        if (postGuid != null) {
            completable = syncPostReports(CollectionsKt.b(postGuid));
        } else {
            completable = reportRepository.getCardLatestReports(cardId, null, trainingGuid, taskGuid).flatMapCompletable(list -> storeCardLatestReports(this, list));
            Intrinsics.f(completable, "reportRepository.getCard…eReportsCompletable(it) }");
        }
        return completable;
    }

    @Override
    public Completable syncReports(List<? extends BasicReport> reports) {
        Completable completable;
        String str;
        Intrinsics.g(reports, "reports");
        if (reports.isEmpty()) {
            completable = Completable.complete();
            str = "{\n            Completable.complete()\n        }";
        } else {
            completable = Observable.fromIterable(reports).filter(report -> isExistingCard(report)).toList().flatMapCompletable(list -> processFilteredReports(this, list));
            str = "{\n            Observable…              }\n        }";
        }
        Intrinsics.f(completable, str);
        return completable;
    }

    @Override
    public Completable syncTrainings(List<String> trainingIds) {
        Completable completable;
        String str;
        Intrinsics.g(trainingIds, "trainingIds");
        if (trainingIds.isEmpty()) {
            completable = Completable.complete();
            str = "complete()";
        } else {
            // flatMapSingle may run batches concurrently, so the order of the stored list need not
            // follow the id order.
            completable = Observable.fromIterable(trainingIds).buffer(20).flatMapSingle(list -> requestTrainingReports(this, list)).<BasicReport>flatMap(list -> flattenTrainingReports(list)).toList().flatMapCompletable(list -> storeTrainingReports(this, list));
            str = "fromIterable(trainingIds…eReportsCompletable(it) }";
        }
        Intrinsics.f(completable, str);
        return completable;
    }

    private static final CompletableSource storePostReports(ReportSyncImpl sync, List<BasicReport> reports) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(reports, "reports");
        return sync.reportRepository.storeReportsCompletable(reports);
    }

    /**
     * Uses the same batching as syncPostReports, but each batch goes through fetchPostReports
     * rather than getPostReports. syncCard takes this path while syncCardLatestReports takes the
     * other.
     */
    public Completable syncPostReportsAsync(List<String> postIds) {
        Completable completable;
        String str;
        Intrinsics.g(postIds, "postIds");
        if (postIds.isEmpty()) {
            completable = Completable.complete();
            str = "complete()";
        } else {
            completable = Observable.fromIterable(postIds).buffer(20).flatMapSingle(list -> requestFetchedPostReports(this, list)).<BasicReport>flatMap(list -> flattenFetchedPostReports(list)).toList().flatMapCompletable(list -> storeFetchedPostReports(this, list));
            str = "fromIterable(postIds)\n  …rtsCompletable(reports) }";
        }
        Intrinsics.f(completable, str);
        return completable;
    }

    /**
     * Splits post ids into batches of 20 for getPostReports and stores the joined result in one
     * call. An empty id list completes without a request.
     */
    public Completable syncPostReports(List<String> postIds) {
        Completable completable;
        String str;
        Intrinsics.g(postIds, "postIds");
        if (postIds.isEmpty()) {
            completable = Completable.complete();
            str = "complete()";
        } else {
            completable = Observable.fromIterable(postIds).buffer(20).flatMapSingle(list -> requestPostReports(this, list)).<BasicReport>flatMap(list -> flattenPostReports(list)).toList().flatMapCompletable(list -> storePostReports(this, list));
            str = "fromIterable(postIds)\n  …rtsCompletable(reports) }";
        }
        Intrinsics.f(completable, str);
        return completable;
    }

    private static final CompletableSource storeCardReports(ReportSyncImpl sync, List<BasicReport> it) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(it, "it");
        return sync.reportRepository.storeReportsCompletable(it);
    }

    private static final CompletableSource storeCardLatestReports(ReportSyncImpl sync, List<BasicReport> it) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(it, "it");
        return sync.reportRepository.storeReportsCompletable(it);
    }

    @Override
    public Completable syncCard(String taskGuid, String trainingGuid, String postGuid, String cardId) {
        Intrinsics.g(cardId, "cardId");
        if (taskGuid == null && trainingGuid == null && postGuid == null) {
            Completable complete = Completable.complete();
            Intrinsics.f(complete, "complete()");
            return complete;
        }
        Completable completable;
        if (postGuid != null) {
            completable = syncPostReportsAsync(CollectionsKt.d(new String[]{postGuid}));
        } else {
            completable = reportRepository.getCardReports(cardId, null, trainingGuid, taskGuid).flatMapCompletable(list -> storeCardReports(this, list));
            Intrinsics.f(completable, "reportRepository.getCard…eReportsCompletable(it) }");
        }
        return completable;
    }

    private static final CompletableSource storeTaskReports(ReportSyncImpl sync, List<BasicReport> it) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(it, "it");
        return sync.reportRepository.storeReportsCompletable(it);
    }

    @Override
    public Completable syncTaskReports(String taskGuid, String trainingGuid) {
        return ReportRequests.fetchTrainingReports(this, taskGuid, trainingGuid);
    }

    @Override
    public Completable syncBasicReports(List<? extends BasicReport> reports) {
        return ReportRequests.fromBasicReports(this, reports);
    }

    @Override
    public Completable syncTasks(List<String> taskIds) {
        Completable completable;
        String str;
        Intrinsics.g(taskIds, "taskIds");
        if (taskIds.isEmpty()) {
            completable = Completable.complete();
            str = "complete()";
        } else {
            completable = Observable.fromIterable(taskIds).buffer(20).flatMapSingle(list -> requestTaskReports(this, list)).<BasicReport>flatMap(list -> flattenTaskReports(list)).toList().flatMapCompletable(list -> storeTaskReports(this, list));
            str = "fromIterable(taskIds)\n  …eReportsCompletable(it) }";
        }
        Intrinsics.f(completable, str);
        return completable;
    }

    private static final SingleSource<List<BasicReport>> requestTaskReports(ReportSyncImpl sync, List<String> it) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(it, "it");
        return sync.reportRepository.getTaskReports(it);
    }

    @Override
    public Completable resetSyncReports(boolean delay) {
        Completable completable;
        String str;
        // Only one reset runs at a time; the flag is cleared when it finishes.
        if (this.syncing.compareAndSet(false, true)) {
            // doFinally runs on completion, error or disposal, so a failed or cancelled resend
            // never leaves the flag set and blocks later resets.
            completable = this.reportRepository.getPendingReports().flatMapCompletable(list -> resendReports(this, list)).doFinally(() -> resetSyncing(this));
            str = "{\n            reportRepo…ng.set(false) }\n        }";
        } else {
            // A call that loses the compareAndSet completes at once and does not wait for the
            // running resend.
            completable = Completable.complete();
            str = "{\n            Completable.complete()\n        }";
        }
        Intrinsics.f(completable, str);
        return completable;
    }

    @Override
    public void saveReports(List<? extends BasicReport> basicReports) {
        Intrinsics.g(basicReports, "basicReports");
        if (!basicReports.isEmpty()) {
            this.reportRepository.saveReports(basicReports);
        }
    }

    /**
     * removeReports is subscribed only after sendReports completes. A failed send therefore keeps
     * the reports in the repository instead of deleting unsent ones.
     */
    private static final CompletableSource resendReports(ReportSyncImpl sync, List<? extends BasicReport> it) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(it, "it");
        return sync.reportRepository.sendReports(it).andThen(sync.reportRepository.removeReports(it));
    }

    private static final void resetSyncing(ReportSyncImpl sync) {
        Intrinsics.g(sync, "this$0");
        sync.syncing.set(false);
    }

    // Reports of placeholder cards are not synced.
    private static final boolean isExistingCard(BasicReport it) {
        Intrinsics.g(it, "it");
        String cardGuid = it.getCardGuid();
        // A report without a card guid is kept; only a non-null guid is tested against the marker
        // string.
        return cardGuid == null || !StringsKt.n(cardGuid, "none-of-existing", false, 2, null);
    }

    /**
     * Runs the push steps strictly in order: sync the reports themselves, record exam-start
     * attempts, sync the derived completion reports, and only then notify listeners. The two
     * completion extractions are each subscribed on the scheduler from Schedulers.c() and merged,
     * and each one that emits a list is synced separately. An error anywhere stops the chain
     * before notifyReportsSynced.
     */
    private static final CompletableSource processFilteredReports(ReportSyncImpl sync, List<? extends BasicReport> filteredReports) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(filteredReports, "filteredReports");
        return sync.syncBasicReports(filteredReports).andThen(sync.updateExamAttempts(filteredReports))
                .andThen(Maybe.merge(sync.extractTaskCompletedReports(filteredReports).subscribeOn(Schedulers.c()),
                        sync.extractGroupTaskReports(filteredReports).subscribeOn(Schedulers.c()))
                        .flatMapCompletable(reports -> sync.syncBasicReports(reports)))
                .andThen(Completable.fromRunnable(() -> notifyReportsSynced(sync)));
    }

    private static final void notifyReportsSynced(ReportSyncImpl sync) {
        Intrinsics.g(sync, "this$0");
        sync.eventHubInteractor.notifyReportsUpdated();
    }

    private static final SingleSource<List<BasicReport>> requestPostReports(ReportSyncImpl sync, List<String> it) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(it, "it");
        return sync.reportRepository.getPostReports(it);
    }

    /**
     * Turns one batch's list back into single reports so that toList can join all batches into one
     * list.
     */
    private static final ObservableSource<? extends BasicReport> flattenPostReports(List<? extends BasicReport> reports) {
        Intrinsics.g(reports, "reports");
        return Observable.fromIterable(reports);
    }

    private static final SingleSource<List<BasicReport>> requestFetchedPostReports(ReportSyncImpl sync, List<String> it) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(it, "it");
        return sync.reportRepository.fetchPostReports(it);
    }

    private static final ObservableSource<? extends BasicReport> flattenFetchedPostReports(List<? extends BasicReport> reports) {
        Intrinsics.g(reports, "reports");
        return Observable.fromIterable(reports);
    }

    private static final CompletableSource storeFetchedPostReports(ReportSyncImpl sync, List<BasicReport> reports) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(reports, "reports");
        return sync.reportRepository.storeReportsCompletable(reports);
    }

    private static final ObservableSource<? extends BasicReport> flattenTaskReports(List<? extends BasicReport> reports) {
        Intrinsics.g(reports, "reports");
        return Observable.fromIterable(reports);
    }

    private static final SingleSource<List<BasicReport>> requestTrainingReports(ReportSyncImpl sync, List<String> it) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(it, "it");
        return sync.reportRepository.getTrainingReports(it);
    }

    private static final ObservableSource<? extends BasicReport> flattenTrainingReports(List<? extends BasicReport> reports) {
        Intrinsics.g(reports, "reports");
        return Observable.fromIterable(reports);
    }

    private static final CompletableSource storeTrainingReports(ReportSyncImpl sync, List<BasicReport> it) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(it, "it");
        return sync.reportRepository.storeReportsCompletable(it);
    }

    /**
     * Looks up the stored completion flag for the task, then passes control through the lambdas
     * given to j and k. The flag value that reaches checkTaskEntityCompleted is not read there;
     * only the task id and the reports decide what gets checked.
     */
    private final Maybe<List<BasicReport>> groupReportsByTask(String taskId, List<? extends BasicReport> taskReports) {
        Maybe<List<BasicReport>> j = taskRepository.isTaskCompleted(taskId).j(completed -> isNotCompleted(completed)).k(completed -> checkTaskEntityCompleted(taskReports, this, taskId, completed));
        Intrinsics.f(j, "taskRepository.isTaskCom…          }\n            }");
        return j;
    }

    private static final boolean isNotCompleted(Boolean completed) {
        Intrinsics.g(completed, "completed");
        return !completed;
    }

    /**
     * Decides which entity proves the task done. Only the first report's training guid is
     * consulted. For example, if the first report has none and the second has one, the task is
     * still handled as POST.
     */
    private static final MaybeSource<List<BasicReport>> checkTaskEntityCompleted(List<? extends BasicReport> taskReports, ReportSyncImpl sync, String taskId, Boolean ignored) {
        Intrinsics.g(taskReports, "$taskReports");
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(taskId, "$taskId");
        Intrinsics.g(ignored, "<anonymous parameter 0>");
        BasicReport firstReport = CollectionsKt.x(taskReports);
        String entityId = firstReport != null ? firstReport.getTrainingGuid() : null;
        TaskItem.Type type = entityId != null ? TaskItem.Type.TRAINING : TaskItem.Type.POST;
        // A task without a training is checked by the card of its post.
        if (entityId == null) {
            // The first non-null card guid wins; for example, card guids [null, c2, c3] give c2.
            // If every report lacks one, the task yields no reports.
            for (BasicReport report : taskReports) {
                String cardGuid = report.getCardGuid();
                if (cardGuid != null) {
                    entityId = cardGuid;
                    break;
                }
            }
            if (entityId == null) {
                return Maybe.empty();
            }
        }
        // Copies into effectively final locals so the lambda can capture them, because entityId is
        // reassigned above.
        TaskItem.Type entityType = type;
        String checkedEntityId = entityId;
        return sync.isTaskCompleted(taskId, type, entityId).flatMapMaybe(completed -> onTaskEntityCompleted(entityType, sync, taskId, checkedEntityId, completed));
    }

    /**
     * On completion the task is deleted from the task repository before any report is produced. A
     * TRAINING task then gets its training-completed report, while completing a POST only deletes
     * the task and adds no report.
     */
    private static final MaybeSource<List<BasicReport>> onTaskEntityCompleted(TaskItem.Type type, ReportSyncImpl sync, String taskId, String entityId, Boolean completed) {
        Intrinsics.g(type, "$type");
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(taskId, "$taskId");
        Intrinsics.g(entityId, "$entityId");
        Intrinsics.g(completed, "completed");
        // An incomplete entity leaves the task in place and adds no report.
        if (!completed) {
            return Maybe.empty();
        }
        Maybe<List<BasicReport>> completedReports;
        switch (type) {
            case TRAINING:
                completedReports = sync.loadTrainingCompletedReports(taskId, entityId);
                break;
            default:
                completedReports = Maybe.empty();
                break;
        }
        return Completable.fromRunnable(() -> completeTask(sync, taskId)).andThen(completedReports);
    }

    private static final void completeTask(ReportSyncImpl sync, String taskId) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(taskId, "$taskId");
        sync.taskRepository.deleteTask(taskId);
    }

    /**
     * Adjusts the stored attempt count once for each exam-started report in the batch. Reports
     * with other keys are ignored.
     */
    private final Completable updateExamAttempts(List<? extends BasicReport> reports) {
        Completable completable = Observable.fromIterable(reports).filter(report -> isExamStarted(report)).flatMapCompletable(report -> updateExamAttempt(this, report));
        Intrinsics.f(completable, "fromIterable(reports)\n  …          }\n            }");
        return completable;
    }

    private static final boolean isExamStarted(BasicReport it) {
        Intrinsics.g(it, "it");
        return Intrinsics.b(it.getKey(), "skillcup.exam.started");
    }

    private static final CompletableSource updateExamAttempt(ReportSyncImpl sync, BasicReport reportExamStarted) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(reportExamStarted, "reportExamStarted");
        String cardGuid = reportExamStarted.getCardGuid();
        // Without a card guid there is no attempt row to address, so the report is skipped.
        if (cardGuid == null) {
            return Completable.complete();
        }
        // -1 stands for a card without a stored attempt.
        return sync.userExamAttemptsRepository.findAttemptsCount(cardGuid, reportExamStarted.getPostGuid(), reportExamStarted.getTrainingGuid(),
                reportExamStarted.getTaskGuid()).defaultIfEmpty(-1).flatMapCompletable(userAttemptsCount -> storeExamAttempt(sync, cardGuid, reportExamStarted, userAttemptsCount));
    }

    /**
     * Any count other than -1, including 0, is incremented in place. The insert and the increment
     * both run inside fromRunnable, so they happen only on subscription.
     */
    private static final CompletableSource storeExamAttempt(ReportSyncImpl sync, String cardId, BasicReport reportExamStarted, Integer userAttemptsCount) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(cardId, "$cardId");
        Intrinsics.g(reportExamStarted, "$reportExamStarted");
        Intrinsics.g(userAttemptsCount, "userAttemptsCount");
        if (userAttemptsCount.intValue() == -1) {
            return Completable.fromRunnable(() -> insertFirstAttempt(sync, cardId, reportExamStarted));
        }
        return Completable.fromRunnable(() -> incrementAttempt(sync, cardId, reportExamStarted));
    }

    /**
     * A new row starts at count 1, which counts the exam-started report being processed.
     */
    private static final void insertFirstAttempt(ReportSyncImpl sync, String cardId, BasicReport reportExamStarted) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(cardId, "$cardId");
        Intrinsics.g(reportExamStarted, "$reportExamStarted");
        sync.userExamAttemptsRepository.insertAttempts(CollectionsKt.b(new UserExamAttemptItem(cardId, reportExamStarted.getPostGuid(),
                reportExamStarted.getTrainingGuid(), reportExamStarted.getTaskGuid(), 1)));
    }

    private static final void incrementAttempt(ReportSyncImpl sync, String cardId, BasicReport reportExamStarted) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(cardId, "$cardId");
        Intrinsics.g(reportExamStarted, "$reportExamStarted");
        sync.userExamAttemptsRepository.incrementAttempts(cardId, reportExamStarted.getPostGuid(), reportExamStarted.getTrainingGuid(),
                reportExamStarted.getTaskGuid());
    }

    /**
     * Yields a training-completed report only when none is stored yet. A stored latest report maps
     * to an empty list, which the final filter turns into an empty Maybe. When the lookup is
     * empty, the factory builds a new report from null, the training guid, the task guid, the
     * current time in milliseconds and false.
     */
    private final Maybe<List<BasicReport>> loadTrainingCompletedReports(String taskGuid, String generatedTrainingGuid) {
        Maybe<List<BasicReport>> j = this.reportRepository.getLatestReport("skillcup.training.completed", null, taskGuid, generatedTrainingGuid, null).map(report -> toEmptyReports(report))
                .switchIfEmpty(Maybe.just(CollectionsKt.b(this.reportFactory.createTrainingCompleted(null, generatedTrainingGuid, taskGuid, System.currentTimeMillis(), false))))
                .filter(list -> isCompletedReportsNotEmpty(list));
        Intrinsics.f(j, "reportRepository.getLate…ilter { it.isNotEmpty() }");
        return j;
    }

    private static final List<BasicReport> toEmptyReports(BasicReport it) {
        Intrinsics.g(it, "it");
        return CollectionsKt.f();
    }

    private static final boolean isCompletedReportsNotEmpty(List<BasicReport> it) {
        Intrinsics.g(it, "it");
        return !it.isEmpty();
    }

    /**
     * Takes the task guid from the first report. For groups from extractGroupTaskReports this is
     * always null, because those reports were filtered for a missing task guid, and the null is
     * passed on to isTrainingCompleted and loadTrainingCompletedReports.
     */
    private final Maybe<List<BasicReport>> groupReportsByTraining(String trainingGuid, List<? extends BasicReport> reports) {
        BasicReport firstReport = CollectionsKt.x(reports);
        String taskGuid = firstReport != null ? firstReport.getTaskGuid() : null;
        Maybe<List<BasicReport>> j = isTrainingCompleted(taskGuid, trainingGuid).flatMapMaybe(completed -> onTrainingCompleted(this, taskGuid, trainingGuid, completed));
        Intrinsics.f(j, "isTrainingCompleted(task…)\n            }\n        }");
        return j;
    }

    /**
     * Only a completed training produces reports. Unlike the task path in onTaskEntityCompleted,
     * nothing is deleted here.
     */
    private static final MaybeSource<List<BasicReport>> onTrainingCompleted(ReportSyncImpl sync, String taskGuid, String trainingGuid, Boolean completed) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(trainingGuid, "$trainingId");
        Intrinsics.g(completed, "completed");
        if (completed.booleanValue()) {
            return sync.loadTrainingCompletedReports(taskGuid, trainingGuid);
        }
        return Maybe.empty();
    }

    /**
     * Builds completion reports for the tasks touched by this batch. Reports with a task guid, a
     * card guid and a key passing the 'completed' check are grouped by task guid, and
     * groupReportsByTask resolves each group. reduce then folds the per-task lists pairwise into
     * one; for example, reports for tasks A, A and B make two groups, A with two reports and B
     * with one. With no group producing a list, reduce gives an empty Maybe.
     */
    private final Maybe<List<BasicReport>> extractTaskCompletedReports(List<? extends BasicReport> basicReports) {
        Maybe<List<BasicReport>> j = Observable.fromIterable(basicReports).filter(report -> hasTaskGuid(report)).filter(report -> hasCardGuid(report)).filter(report -> isTaskCompletedKey(report))
                .groupBy(report -> extractTaskGuid(report)).flatMapMaybe(group -> mapTaskGroup(this, group)).reduce((list1, list2) -> mergeTaskReports(list1, list2))
                .filter(list -> isTaskReportsNotEmpty(list));
        Intrinsics.f(j, "fromIterable(basicReport…ilter { it.isNotEmpty() }");
        return j;
    }

    private static final boolean hasTaskGuid(BasicReport it) {
        Intrinsics.g(it, "it");
        return it.getTaskGuid() != null;
    }

    private static final boolean hasCardGuid(BasicReport it) {
        Intrinsics.g(it, "it");
        return it.getCardGuid() != null;
    }

    private static final boolean isTaskCompletedKey(BasicReport it) {
        Intrinsics.g(it, "it");
        String key = it.getKey();
        Intrinsics.f(key, "it.key");
        return StringsKt.n(key, "completed", false, 2, null);
    }

    /**
     * Only reached after hasTaskGuid, so the guid is non-null here.
     */
    private static final String extractTaskGuid(BasicReport it) {
        Intrinsics.g(it, "it");
        String taskGuid = it.getTaskGuid();
        Intrinsics.d(taskGuid);
        return taskGuid;
    }

    /**
     * Each group is collected into a list first because groupReportsByTask needs all of a task's
     * reports, for example to read the first one's training guid.
     */
    private static final MaybeSource<List<BasicReport>> mapTaskGroup(ReportSyncImpl sync, GroupedObservable<String, ? extends BasicReport> group) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(group, "group");
        return group.toList().flatMapMaybe(list -> resolveGroupTask(group, sync, list));
    }

    /**
     * A null key or a null Maybe yields an empty result instead of failing.
     */
    private static final MaybeSource<List<BasicReport>> resolveGroupTask(GroupedObservable<String, ? extends BasicReport> group, ReportSyncImpl sync, List<? extends BasicReport> reports) {
        Maybe<List<BasicReport>> maybe;
        Intrinsics.g(group, "$group");
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(reports, "reports");
        String str = group.getKey();
        if (str == null || (maybe = sync.groupReportsByTask(str, reports)) == null) {
            return Maybe.empty();
        }
        return maybe;
    }

    private static final List<BasicReport> mergeTaskReports(List<BasicReport> list1, List<BasicReport> list2) {
        Intrinsics.g(list1, "list1");
        Intrinsics.g(list2, "list2");
        return CollectionsKt.F(list1, list2);
    }

    /**
     * Drops an empty merged list, so the caller never syncs an empty batch.
     */
    private static final boolean isTaskReportsNotEmpty(List<BasicReport> it) {
        Intrinsics.g(it, "it");
        return !it.isEmpty();
    }

    /**
     * Handles reports outside any task. It keeps reports with no task guid but with card and
     * training guids and a key passing the 'completed' check, groups them by training guid, and
     * asks groupReportsByTraining whether every answer of each training is true. The resulting
     * lists are merged into one.
     */
    private final Maybe<List<BasicReport>> extractGroupTaskReports(List<? extends BasicReport> basicReports) {
        Maybe<List<BasicReport>> j = Observable.fromIterable(basicReports).filter(report -> hasNoTaskGuid(report)).filter(report -> hasTrainingCardGuid(report)).filter(report -> hasTrainingGuid(report))
                .filter(report -> isTrainingCompletedKey(report)).groupBy(report -> extractTrainingGuid(report)).flatMapMaybe(group -> mapTrainingGroup(this, group))
                .reduce((list1, list2) -> mergeTrainingReports(list1, list2)).filter(list -> isTrainingReportsNotEmpty(list));
        Intrinsics.f(j, "fromIterable(basicReport…ilter { it.isNotEmpty() }");
        return j;
    }

    private static final boolean hasNoTaskGuid(BasicReport it) {
        Intrinsics.g(it, "it");
        return it.getTaskGuid() == null;
    }

    private static final boolean hasTrainingCardGuid(BasicReport it) {
        Intrinsics.g(it, "it");
        return it.getCardGuid() != null;
    }

    private static final boolean hasTrainingGuid(BasicReport it) {
        Intrinsics.g(it, "it");
        return it.getTrainingGuid() != null;
    }

    private static final boolean isTrainingCompletedKey(BasicReport it) {
        Intrinsics.g(it, "it");
        String key = it.getKey();
        Intrinsics.f(key, "it.key");
        return StringsKt.n(key, "completed", false, 2, null);
    }

    /**
     * The guid is non-null here because hasTrainingGuid ran first.
     */
    private static final String extractTrainingGuid(BasicReport it) {
        Intrinsics.g(it, "it");
        String trainingGuid = it.getTrainingGuid();
        Intrinsics.d(trainingGuid);
        return trainingGuid;
    }

    /**
     * Collects each training group into a list before resolving it, as the task path does.
     */
    private static final MaybeSource<List<BasicReport>> mapTrainingGroup(ReportSyncImpl sync, GroupedObservable<String, ? extends BasicReport> group) {
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(group, "group");
        return group.toList().flatMapMaybe(list -> resolveGroupTraining(group, sync, list));
    }

    /**
     * Follows resolveGroupTask for training groups: a null key or a null Maybe gives an empty
     * result.
     */
    private static final MaybeSource<List<BasicReport>> resolveGroupTraining(GroupedObservable<String, ? extends BasicReport> group, ReportSyncImpl sync, List<? extends BasicReport> reports) {
        Maybe<List<BasicReport>> maybe;
        Intrinsics.g(group, "$group");
        Intrinsics.g(sync, "this$0");
        Intrinsics.g(reports, "reports");
        String str = group.getKey();
        if (str == null || (maybe = sync.groupReportsByTraining(str, reports)) == null) {
            return Maybe.empty();
        }
        return maybe;
    }

    private static final List<BasicReport> mergeTrainingReports(List<BasicReport> list1, List<BasicReport> list2) {
        Intrinsics.g(list1, "list1");
        Intrinsics.g(list2, "list2");
        return CollectionsKt.F(list1, list2);
    }

    /**
     * Applies the same emptiness rule as the task path, so only a non-empty list reaches
     * syncBasicReports.
     */
    private static final boolean isTrainingReportsNotEmpty(List<BasicReport> it) {
        Intrinsics.g(it, "it");
        return !it.isEmpty();
    }
}
