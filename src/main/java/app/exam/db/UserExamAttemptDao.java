/*
 * Declares storage operations on exam attempt rows that are addressed by card, post, training and
 * task identifiers: bulk insert, clearing, a Flowable and a Maybe lookup, and a per-row change.
 */
package app.exam.db;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface UserExamAttemptDao {

    void insertAll(List<UserExamAttempt> userExamAttempts);

    Completable deleteAll();

    Flowable<UserExamAttempt> findAttempt(String cardId, String postId, String trainingId, String taskId);

    Maybe<UserExamAttempt> observeAttempt(String cardId, String postId, String trainingId, String taskId);

    void deleteAttempt(String cardId, String postId, String trainingId, String taskId);
}
