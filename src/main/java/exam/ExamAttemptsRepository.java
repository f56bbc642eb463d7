package exam;

import com.google.gson.Gson;
import com.oblezo.data.api.requests.filter.ReportFilter;
import com.oblezo.data.api.responses.ResponseUserExamAttemptItem;
import com.oblezo.data.api.responses.ResponseUserExamAttemptsList;
import com.oblezo.domain.entity.FeedCardItems;
import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.exam.UserExamAttemptItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.exam.db.UserExamAttempt;
import app.exam.db.UserExamAttemptDao;
import app.network.ApiService;
import app.ui.helpers.StringUtils;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Pair;

/**
 * How many attempts the user made at exam cards: read from the server ({@code /v3/stats/exam/attempts}) and
 * kept in the `user_exam_attempt` table, keyed by card, post, training and task.
 */
public class ExamAttemptsRepository {

    private final UserExamAttemptDao dao;
    private final ApiService api;
    private final Gson gson;

    public ExamAttemptsRepository(UserExamAttemptDao dao, ApiService api, Gson gson) {
        this.dao = dao;
        this.api = api;
        this.gson = gson;
    }

    /** The card guids of the exam posts of a feed page, and the guids of those posts. */
    public Pair<List<String>, List<String>> extractExamGuids(FeedCardItems feedCardItems) {
        Set<String> cardGuids = new LinkedHashSet<>();
        Set<String> postGuids = new LinkedHashSet<>();
        for (FeedItem feed : feedCardItems.getFeeds()) {
            if (feed.getContentType() == BasicCard.Type.EXAM) {
                cardGuids.add(feed.getCardGuid());
                postGuids.add(feed.getGuid());
            }
        }
        return new Pair<>(new ArrayList<>(cardGuids), new ArrayList<>(postGuids));
    }

    /** The server's attempt counts for these cards, narrowed by posts, trainings and tasks when given. */
    public Single<List<UserExamAttemptItem>> getAttempts(List<String> cardIds, List<String> postIds,
                                                         List<String> trainingIds, List<String> taskIds) {
        if (cardIds == null || cardIds.isEmpty()) {
            return Single.just(new ArrayList<>(0));
        }
        String filter = gson.toJson(ReportFilter.byAll(cardIds, postIds, trainingIds, taskIds));
        return api.getExamAttempts(filter).map(ExamAttemptsRepository::toItems);
    }

    /** Stores the attempt counts, replacing the stored ones. */
    public Completable saveAttempts(List<UserExamAttemptItem> attempts) {
        return Completable.fromRunnable(() -> insertAttempts(attempts));
    }

    /** Stores the attempt counts, replacing the stored ones, on the calling thread. */
    public void insertAttempts(List<UserExamAttemptItem> attempts) {
        if (attempts == null || attempts.isEmpty()) {
            return;
        }
        List<UserExamAttempt> rows = new ArrayList<>(attempts.size());
        for (UserExamAttemptItem item : attempts) {
            rows.add(new UserExamAttempt(item.getCardId(), orNull(item.getPostId()), orNull(item.getTrainingId()),
                    orNull(item.getTaskId()), item.getAttemptsCount()));
        }
        dao.insertAll(rows);
    }

    /** Counts one more attempt at the card in that post, training and task. */
    public void incrementAttempts(String cardId, String postId, String trainingId, String taskId) {
        // the DAO's deleteAttempt runs the statement that increments attempts_count
        dao.deleteAttempt(cardId, orNull(postId), orNull(trainingId), orNull(taskId));
    }

    /** The stored attempt count of the card in that post, training and task, again on every change. */
    public Observable<Integer> getAttemptsCount(String cardId, String postId, String trainingId, String taskId) {
        return dao.findAttempt(cardId, orNull(postId), orNull(trainingId), orNull(taskId))
                .map(UserExamAttempt::getAttemptsCount)
                .toObservable();
    }

    /** The stored attempt count of the card in that post, training and task, once; empty when none is stored. */
    public Maybe<Integer> findAttemptsCount(String cardId, String postId, String trainingId, String taskId) {
        return dao.observeAttempt(cardId, orNull(postId), orNull(trainingId), orNull(taskId))
                .map(UserExamAttempt::getAttemptsCount);
    }

    /** Forgets every stored attempt count. */
    public Completable deleteAll() {
        return dao.deleteAll();
    }

    /** The table keeps a missing post, training or task id as "null" (as its queries compare with =). */
    private static String orNull(String id) {
        return StringUtils.instance.nullToString(id);
    }

    private static List<UserExamAttemptItem> toItems(ResponseUserExamAttemptsList response) {
        List<UserExamAttemptItem> items = new ArrayList<>();
        List<ResponseUserExamAttemptItem> data = response.getData();
        if (data != null) {
            for (ResponseUserExamAttemptItem item : data) {
                items.add(new UserExamAttemptItem(item.getCardId(), item.getPostId(), item.getTrainingId(),
                        item.getTaskId(), item.getAttemptsCount()));
            }
        }
        return items;
    }
}
