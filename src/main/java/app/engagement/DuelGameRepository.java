/*
 * Coordinates duel games, duel cards, stored results and stats across several stores, writing
 * fetched data back through the stores before passing it on. Answers a player submits go through
 * submitAnswers: it saves a result into resultStore and deletes the game from itemStore.
 * syncResults later posts each unsent result and marks it sent. syncGames chains syncResults,
 * fetchInProgressGames(0, 20), removeExpiredGames and the completion notice, in that order. Reads
 * that pair an itemStore game with a resultStore lookup treat a game with a stored result as no
 * longer in progress.
 */
package app.engagement;

import com.oblezo.delivery.common.android.ThreadGuard;
import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.DuelGamesPageHolder;
import com.oblezo.domain.entity.DuelOpponent;
import com.oblezo.domain.entity.GarteVia;
import com.oblezo.domain.entity.DuelsStats;
import com.oblezo.domain.entity.cards.DuelCard;

import app.cards.CardKeys;
import app.duel.data.DuelRepository;
import app.duel.exceptions.DeletedGameException;
import app.duel.exceptions.ExpiredGameException;
import app.duel.exceptions.NotInProgressException;
import app.gartevia.GarteViaRepository;
import app.duels.DuelsStatsRepository;
import app.events.DeliveryPresenter;
import app.prefs.KeyValueStore;
import duel.DuelGameRepositoryApi;

import ik.b_2;
import ik.d_2;
import ik.f_2;
import ik.j_2;
import ik.l_2;
import ik.n_2;
import ik.q_2;
import ik.t_2;
import ik.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ll.k_2;

import mk.c_2;

public class DuelGameRepository {
    private final DuelRepository duelApi;
    private final GarteViaRepository resultStore;
    private final DuelsStatsRepository statsStore;
    private final DuelGameRepositoryApi itemStore;
    private final DeliveryPresenter studyStore;
    private final KeyValueStore session;

    public DuelGameRepository(DuelRepository duelApi, GarteViaRepository resultStore, DuelsStatsRepository statsStore, DuelGameRepositoryApi itemStore, DeliveryPresenter studyStore, KeyValueStore session) {
        this.duelApi = duelApi;
        this.resultStore = resultStore;
        this.statsStore = statsStore;
        this.itemStore = itemStore;
        this.studyStore = studyStore;
        this.session = session;
    }

    /**
     * Whatever list duelApi.validateCardIds yields is what loadCardsInBatches requests, so the ids
     * passed in may not be the ids actually fetched.
     */
    public t_2<List<DuelCard>> fetchCardsByIds(final List<String> list) {
        return duelApi.validateCardIds(list).q(ids -> loadCardsInBatches(ids)).a1();
    }
    /**
     * Fetched stats replace the stored ones, because saveStats clears the stats store before it
     * saves.
     */
    public b_2 syncStats() {
        return statsStore.fetchStats().o(stats -> saveStats(stats));
    }
    public t_2<DuelOpponent> fetchOpponent(final String id) {
        return duelApi.getOpponent(id);
    }
    /**
     * The card gets the key built from the session user's first name before it is handed on.
     */
    public j_2<DuelCard> fetchCardMaybe(final String id) {
        return duelApi.getDuelCard(id).s(card -> applyCardKey(card));
    }
    /**
     * An empty card list for the duel becomes DeletedGameException; otherwise the first card is
     * saved (unless deleted) and returned.
     */
    public t_2<DuelCard> fetchCardForDuel(final String id) {
        return duelApi.getCardsByDuel(id).n(list -> firstCardOrThrow(list));
    }
    /**
     * The lookup takes a one-element guid list; persistGameItems saves the fetched list with
     * saveDuelGames(list, false) before passing an item on.
     */
    public t_2<DuelGameItem> fetchGameItem(final String id) {
        return itemStore.fetchGamesByGuids(Collections.singletonList(id)).n(list -> persistGameItems(list));
    }
    /**
     * Backed by the completed-games data source.
     */
    public y0.d_2.b_2<Integer, DuelGameItem> gameItemPagingSource() {
        return y0.d_2.b_2.of(itemStore.completedDuelGamesDataSource());
    }
    public j_2<DuelGameItem> fetchGameWithCard(final String id) {
        return fetchGameWithState(id).p(pair -> loadCardForItem(pair));
    }
    /**
     * Backed by the in-progress-games data source.
     */
    public y0.d_2.b_2<Integer, DuelGameItem> cachedGameItemSource() {
        return y0.d_2.b_2.of(itemStore.inProgressDuelGamesDataSource());
    }
    /**
     * Stores the fetched page and yields the holder's offset and count as a pair.
     */
    public t_2<k_2<Integer, Integer>> loadGamesPage(final int offset, final int count) {
        return itemStore.fetchCompletedGames(offset, count).u(holder -> cachePageOffsets(holder));
    }
    /**
     * Reads in-progress games, not completed ones, then stores them the same way as loadGamesPage.
     */
    public t_2<k_2<Integer, Integer>> loadExpiredPage(final int offset, final int count) {
        return itemStore.fetchInProgressGames(offset, count).u(holder -> cacheCountedPage(holder));
    }
    public y0.d_2.b_2<Integer, DuelCard> cardPagingSource() {
        // Each loaded list of cards gets the first-name key applied before paging consumers see
        // it.
        return duelApi.getCardDataSource().c(list -> applyCardKeys(list));
    }
    /**
     * Differs from syncCardsAsync only in the flag passed to saveCards: false here, true there.
     */
    public b_2 syncCards(final int offset, final int count) {
        return duelApi.getCardsPage(offset, count).o(list -> toDuelPageSimple(list));
    }
    public b_2 syncCardsAsync(final int offset, final int count) {
        return duelApi.getCardsPage(offset, count).o(list -> toDuelPageAsync(list));
    }
    /**
     * Each unsent result goes through submitResult, which posts it and then marks it sent.
     */
    public b_2 syncResults() {
        return resultStore.getUnsentResults().m(n_2::e0).V(result -> submitResult(result));
    }
    public f_2<Integer> countInProgressGames() {
        return inProgressGames().C(List::size);
    }
    /**
     * Active games are reduced to those with no stored result, so a played but unsent game does
     * not show as active.
     */
    public f_2<List<DuelGameItem>> inProgressGames() {
        return itemStore.subscribeActiveDuelGames().C(list -> filterUnsynced(list));
    }
    public f_2<DuelsStats> statsStream() {
        return statsStore.observeStats();
    }
    /**
     * Only wraps submitAnswers; that method asserts it is off the main thread, so the returned
     * work must be run on a background thread.
     */
    public b_2 submitDuelAnswers(final DuelGameItem duelGameItem, final DuelCard duelCard, final List<DuelCard.DuelAnswer> list, final long startedAt, final long finishedAt, final List<Long> times, final boolean finished) {
        return b_2.u(() -> submitAnswers(list, duelCard, times, duelGameItem, startedAt, finishedAt, finished));
    }
    public t_2<DuelGameItem> fetchGameForCard(final DuelCard duelCard, final String id) {
        return itemStore.startDuelGame(duelCard, id);
    }
    private ok.j_2<k_2<DuelGameItem, Boolean>, k_2<DuelGameItem, Boolean>> validator() {
        return DuelGameRepository::validateInProgress;
    }

    // Pairs the game with whether a result for it has already been stored.
    private t_2<k_2<DuelGameItem, Boolean>> fetchGameWithState(final String gid) {
        // A found result maps to TRUE through alwaysTrue, with FALSE supplied for the other case;
        // the pair then goes through validateInProgress.
        return t_2.L(
                this.fetchGameItem(gid),
                this.resultStore.getResultByGameId(gid)
                        .s(result -> alwaysTrue(result))
                        .G(t_2.t(Boolean.FALSE)),
                k_2::new
        ).u(this.validator());
    }

    /**
     * Checks run in a fixed order: a game that is not IN_PROGRESS, or already has a result, fails
     * as NotInProgress even if it is also expired; an expired game that is also deleted fails as
     * Expired.
     */
    private static k_2 validateInProgress(final k_2 pair2) throws NotInProgressException, DeletedGameException, ExpiredGameException {
        if (!((DuelGameItem) pair2.c()).getState().equals(DuelGameItem.State.IN_PROGRESS) || (Boolean) pair2.d()) {
            throw new NotInProgressException();
        }
        if (((DuelGameItem) pair2.c()).isExpired()) {
            throw new ExpiredGameException();
        }
        if (((DuelGameItem) pair2.c()).isDeleted()) {
            throw new DeletedGameException();
        }
        return pair2;
    }
    /**
     * Only forwards the start notice to studyStore.
     */
    private void onSyncStarted(final c_2 disposable) {
        studyStore.notifyDuelSyncStarted();
    }
    /**
     * Matches are collected first and removed afterwards, because removing from the list during
     * the for-each would throw ConcurrentModificationException. Example: of three games, only an
     * IN_PROGRESS one whose expiredAt is before now is dropped; a non-IN_PROGRESS game with a past
     * expiredAt stays. The holder's own list is changed and then saved with the flag true.
     */
    private d_2 removeExpiredGames(final DuelGamesPageHolder duelGamesPageHolder) {
        final List list = new ArrayList<>();
        for (final DuelGameItem duelGameItem : (List<DuelGameItem>) (List) duelGamesPageHolder.getData()) {
            if (duelGameItem.getState().equals(DuelGameItem.State.IN_PROGRESS) && duelGameItem.getExpiredAt() < System.currentTimeMillis()) {
                list.add(duelGameItem);
            }
        }
        ((List) duelGamesPageHolder.getData()).removeAll(list);
        return b_2.of(itemStore.saveDuelGames((List) duelGamesPageHolder.getData(), true));
    }


    /**
     * All guids are looked up in a single findGuidsByGuid call rather than one call per game; kept
     * games stay in their input order.
     */
    private List filterUnsynced(List list) {
        ArrayList<DuelGameItem> unsynced = new ArrayList<DuelGameItem>();
        ArrayList<String> guids = new ArrayList<>();
        Iterator<DuelGameItem> iterator = ((List<DuelGameItem>) list).iterator();
        while (iterator.hasNext()) guids.add(iterator.next().getGuid());
        List<String> existing = this.resultStore.findGuidsByGuid(guids);
        for (DuelGameItem game : (List<DuelGameItem>) list)
            if (!existing.contains(game.getGuid())) unsynced.add(game);
        return unsynced;
    }

    /**
     * answers, times and card.getItems() are matched by index, so times and the card's items must
     * hold at least answers.size() entries or get(i) throws IndexOutOfBoundsException; extra card
     * items are ignored. Example: two answers give two questions, each holding question i's guid,
     * answer i's guid and time i.
     */
    private void submitAnswers(List answers, DuelCard card, List times,
                               DuelGameItem item, long startedAt, long finishedAt,
                               boolean finished) {
        ThreadGuard.assertNotMainThread();
        List<GarteVia.Question> questions = new ArrayList<>();
        for (int i = 0; i < answers.size(); ++i) {
            DuelCard.DuelQuestion q = (DuelCard.DuelQuestion) card.getItems().get(i);
            DuelCard.DuelAnswer answer = (DuelCard.DuelAnswer) answers.get(i);
            long time = (Long) times.get(i);
            questions.add(new GarteVia.Question(q.getGuid(), answer.getGuid(), time));
        }
        GarteVia result = new GarteVia(item.getGuid(), startedAt, finishedAt, questions);
        // The result is saved before the game is deleted, and the finished notice is sent only
        // when finished is true.
        resultStore.saveResult(result);
        itemStore.deleteDuelGame(item);
        if (finished) studyStore.notifyDuelFinished();
    }

    private d_2 saveCardsOnly(List list) {
        return duelApi.saveCards(list, false);
    }

    /**
     * The card is passed through cardSingleOf, which saves it only when it is not deleted, before
     * being returned.
     */
    private x_2 firstCardOrThrow(List list) throws DeletedGameException  {
        if (list.isEmpty()) throw new DeletedGameException();
        DuelCard card = (DuelCard) list.get(0);
        return cardSingleOf(card).f(t_2.t(card));
    }

    private b_2 cardSingleOf(DuelCard card) {
        return b_2.t(() -> cardOrEmpty(card));
    }

    private static Iterable asIterable(List list) {
        return list;
    }

    // Requests the cards in batches of 20 ids.
    private q_2 loadCardsInBatches(List<String> list) {
        // An empty list returns n_2.L() without calling duelApi; otherwise ids go in chunks of 20,
        // so 45 ids make getCardsByIds calls of 20, 20 and 5.
        if (list.isEmpty()) return n_2.L();
        return n_2.e0(list).f(20).a0(duelApi::getCardsByIds).X(
                batch -> asIterable((List) batch));
    }

    private d_2 saveStats(DuelsStats stats) {
        statsStore.clearStats();
        return b_2.of(statsStore.saveStats(stats));
    }

    private x_2 persistGameItems(List list) {
        return b_2.of(itemStore.saveDuelGames(list, false))
                .f(n_2.e0(list).Q());
    }

    private DuelCard applyCardKey(DuelCard card) {
        CardKeys.applyKey(card, UserNameKt.getUserFirstName(this.session));
        return card;
    }

    /**
     * Saves the duel's cards first so fetchCardForDuel can read them back by duel id, then sets
     * the card on the same item object it was given.
     */
    private l_2 loadCardForItem(k_2 pair) {
        DuelGameItem item = (DuelGameItem) pair.c();
        String duelId = item.getDuelId();
        return syncCardsForIds(Collections.singletonList(duelId))
                .e(j_2.p(fetchCardForDuel(duelId)))
                .s(card -> {
                    item.setDuelCard((DuelCard) card);
                    return item;
                });
    }

    private k_2 cachePageOffsets(DuelGamesPageHolder holder) {
        itemStore.storeDuelGames((List) holder.getData(), false);
        return new k_2<>(holder.getOffset(), holder.getCount());
    }

    /**
     * Same body as cachePageOffsets: stores the data with the flag false and returns offset and
     * count.
     */
    private k_2 cacheCountedPage(DuelGamesPageHolder holder) {
        itemStore.storeDuelGames((List) holder.getData(), false);
        return new k_2<>(holder.getOffset(), holder.getCount());
    }

    private List applyCardKeys(List cards) {
        CardKeys.applyKeys(cards, UserNameKt.getUserFirstName(this.session));
        return cards;
    }

    /**
     * The result itself is ignored; only its presence matters to fetchGameWithState.
     */
    private static Boolean alwaysTrue(GarteVia result) {
        return Boolean.TRUE;
    }

    private d_2 toDuelPageSimple(List cards) {
        return duelApi.saveCards(cards, false);
    }

    private d_2 toDuelPageAsync(List cards) {
        return duelApi.saveCards(cards, true);
    }

    private d_2 submitResult(GarteVia result) {
        // markSent is chained after postResult, so a result is only marked once the post step has
        // run.
        return b_2.of(resultStore.postResult(result))
                .c(resultStore.markSent(result));
    }

    /**
     * A deleted card is not saved, and b_2.g() is returned instead of the saveCards result.
     */
    private Object cardOrEmpty(DuelCard card) {
        if (!card.isDeleted()) {
            return duelApi.saveCards(Collections.singletonList(card), false);
        }
        return b_2.g();
    }

    public b_2 syncGames() {
        // syncResults comes first, so results stored locally are posted before the in-progress
        // page is reloaded and saved.
        return syncResults().p(disposable -> onSyncStarted(disposable))
                .f(this.itemStore.fetchInProgressGames(0, 20))
                .o(holder -> this.removeExpiredGames(holder))
                .q(studyStore::notifyDuelSyncCompleted);
    }

    public b_2 syncCardsForIds(List<String> ids) {
        // Cards are saved with the flag false, the same call saveCardsOnly makes.
        return fetchCardsByIds(ids)
                .o(list -> saveCardsOnly(list));
    }

}
