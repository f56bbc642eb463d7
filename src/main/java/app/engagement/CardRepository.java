/*
 * Wraps the exam-attempts store, the report store and a key-value store behind a small card-facing
 * API that mostly forwards calls and adapts their arguments. Single identifiers are wrapped into
 * lists before a report search. Attempt counts come back as a stream that starts at zero. Attempts
 * for a set of cards are fetched and then written back through the same attempts repository.
 */
package app.engagement;

import com.oblezo.domain.entity.reports.BasicReport;

import exam.ExamAttemptsRepository;

import app.report.ReportRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import app.prefs.KeyValueStore;

import util.StringLists;

import kotlin.jvm.internal.Intrinsics;

public final class CardRepository {

    private final ExamAttemptsRepository attemptsRepository;
    private final ReportRepository reportRepository;
    private final KeyValueStore keyValueStore;

    public CardRepository(
            ExamAttemptsRepository attemptsRepository,
            ReportRepository reportRepository,
            KeyValueStore keyValueStore
    ) {
        // Null collaborators are rejected here, so a missing dependency fails at construction and
        // not at the first query.
        Intrinsics.checkNotNullParameter(attemptsRepository, "attemptsRepository");
        Intrinsics.checkNotNullParameter(reportRepository, "reportRepository");
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");

        this.attemptsRepository = attemptsRepository;
        this.reportRepository = reportRepository;
        this.keyValueStore = keyValueStore;
    }

    public final Single<List<BasicReport>> getReports(
            String cardId, String examAttemptsId, String userId,
            String tabId) {

        Intrinsics.checkNotNullParameter(cardId, "cardId");
        // Only the card id is required; the other three filters may be null and are each wrapped
        // by StringLists.toList. The checkNotNull that follows asserts that the card list itself
        // came back non-null.
        List<String> cardIds = StringLists.toList(cardId);
        Intrinsics.checkNotNull(cardIds);
        return reportRepository.searchReports(
                cardIds,
                StringLists.toList(examAttemptsId),
                StringLists.toList(userId),
                StringLists.toList(tabId));
    }

    public final Observable<Integer> getAttemptsCount(
            String cardId, String withExamId,
            String withTabId,
            String withUserId) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        // startWith(0) makes every subscriber get 0 before the repository emits anything, so a
        // counter always has a value; an emitted 3 arrives as 0 then 3.
        Observable<Integer> attemptsCount =
                attemptsRepository.getAttemptsCount(
                        cardId, withExamId, withTabId, withUserId)
                        .startWith(0);
        return attemptsCount;
    }

    public final String getUserFirstName() {
        return UserNameKt.getUserFirstName(keyValueStore);
    }

    public final Completable getExamAttemptsCompletable(
            List<String> cardIds,
            List<String> userIds,
            List<String> itemIds,
            List<String> cardTabIds
    ) {
        Intrinsics.checkNotNullParameter(cardIds, "cardIds");
        // Fetched attempts go straight to saveAttempts, and the Completable finishes only when the
        // save completes; a fetch error skips the save and is passed on.
        Completable completable = attemptsRepository.getAttempts(cardIds, userIds, itemIds, cardTabIds)
                .flatMapCompletable(it -> attemptsRepository.saveAttempts(it));
        return completable;
    }

}
