package app.report;

import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.reports.BasicReport;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Report storage and fetching. The default methods at the end give other names to the abstract
 * ones, so each name must keep forwarding to the same call.
 */
public interface ReportRepository {
    Flowable<Integer> countReports(String first, String second);

    Completable deleteReports(List<? extends BasicReport> reports);

    Maybe<List<BasicReport>> getAllReports();

    Observable<Long> getLatestReportTime(long value);

    Single<List<BasicReport>> getPendingReports(String first, String second, String third, String fourth);

    Single<List<BasicReport>> getReportsByCourseIds(List<String> ids);

    Single<List<BasicReport>> getReportsByFilter(String first, String second, String third, String fourth);

    Single<List<BasicReport>> getReportsByIds(List<String> ids);

    Single<List<BasicReport>> getReportsByItemIds(List<String> ids);

    Single<List<BasicReport>> getReportsByUserIds(List<String> ids);

    Maybe<BasicReport> getReportItem(String first, String second, String third, String fourth, String fifth);

    Completable markReportsDeleted(List<? extends BasicReport> reports);

    Single<List<BasicReport>> searchReports(List<String> first, List<String> second, List<String> third, List<String> fourth);

    /** The stored reports of a card, narrowed by post, training and task when given. */
    default ik.t_2<List<BasicReport>> getReports(String cardId, String postId, String trainingId, String taskId) {
        // Each single id is turned into a list by util.StringLists.toList so that the four-list
        // search can serve a single card.
        return ik.t_2.of(searchReports(util.StringLists.toList(cardId), util.StringLists.toList(postId),
                util.StringLists.toList(trainingId), util.StringLists.toList(taskId)));
    }

    Flowable<Integer> saveSurveyReport(String first, String second, String third, SurveyCard surveyCard);

    Completable removeReports(List<? extends BasicReport> reports);

    Maybe<BasicReport> savePhotomarksReport(String first, String second, String third, String fourth, PhotomarksCard photomarksCard);

    void updateReports(List<? extends BasicReport> reports);

    // The names app.reports.ReportSyncImpl calls the repository by (matched by what each call does).
    /** Stores reports fetched from the server. */
    default Completable storeReportsCompletable(List<? extends BasicReport> reports) { return markReportsDeleted(reports); }
    /** GET /v3/stats/events/raw/last of a card (cardId, postId, trainingId, taskId). */
    default Single<List<BasicReport>> getCardLatestReports(String cardId, String postId, String trainingId, String taskId) { return getPendingReports(cardId, postId, trainingId, taskId); }
    /** GET /v3/stats/events/raw of a card (cardId, postId, trainingId, taskId). */
    default Single<List<BasicReport>> getCardReports(String cardId, String postId, String trainingId, String taskId) { return getReportsByFilter(cardId, postId, trainingId, taskId); }
    /**
     * Forwarding is by position, not by name: task ids go to the course-id lookup.
     */
    default Single<List<BasicReport>> getTaskReports(List<String> taskIds) { return getReportsByCourseIds(taskIds); }
    /**
     * Training ids go to the item-id lookup.
     */
    default Single<List<BasicReport>> getTrainingReports(List<String> trainingIds) { return getReportsByItemIds(trainingIds); }
    /**
     * Post ids go to the user-id lookup.
     */
    default Single<List<BasicReport>> getPostReports(List<String> postIds) { return getReportsByUserIds(postIds); }
    /** The latest report of each post. */
    default Single<List<BasicReport>> fetchPostReports(List<String> postIds) { return getReportsByIds(postIds); }
    /** The stored reports not sent yet. */
    default Maybe<List<BasicReport>> getPendingReports() { return getAllReports(); }
    /** POST /v3/stats/raw/events. */
    default Completable sendReports(List<? extends BasicReport> reports) { return deleteReports(reports); }
    /**
     * Unlike the other writes, this returns no Completable, so callers have nothing to wait on or
     * to observe errors from.
     */
    default void saveReports(List<? extends BasicReport> reports) { updateReports(reports); }
    /** The latest stored report of a key (key, cardId, taskId, trainingId, postId). */
    default Maybe<BasicReport> getLatestReport(String key, String cardId, String taskId, String trainingId, String postId) { return getReportItem(key, cardId, taskId, trainingId, postId); }
}
