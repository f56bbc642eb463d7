/*
 * Duel game repository that combines a local store reached through DuelGameDao with the remote
 * ApiService. Local reads come from DAO queries, and entityMapper.decodeAll converts each emitted
 * list or loaded page into DuelGameItem objects. Local writes go through entityMapper.encodeAll
 * inside a block handed to database.D. Remote calls convert responses with a
 * DuelGameItemResponseMapper that is built on each emission from the user id tokenProvider
 * currently holds. The two paged remote fetches share getDuelGameListTransformer, so page handling
 * stays the same for both.
 */
package duel;

import com.oblezo.data.api.requests.DuelGameFilter;
import com.oblezo.data.api.requests.RequestDuelsGamesFilter;
import com.oblezo.data.api.requests.RequestNewDuelGame;
import com.oblezo.data.api.responses.ResponseDuelGameItem;
import com.oblezo.data.api.responses.ResponsePageDuelGames;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.DuelGamesPageHolder;
import com.oblezo.domain.entity.cards.DuelCard;
import com.google.gson.Gson;

import io.reactivex.Completable;
import ik.f_2;
import ik.t_2;
import ik.y_2;

import java.util.List;

import app.common.DataConverter;
import app.duel.DuelGame;
import app.duel.DuelGameDao;
import app.duel.mapping.DuelGameItemResponseMapper;
import app.network.ApiService;

import app.auth2.TokenProvider;

import io.reactivex.functions.Function;

import xl.Intrinsics;

import androidx.paging.DataSource;

public final class DefaultDuelGameRepository implements DuelGameRepositoryApi {

    /**
     * Used only by storeDuelGames, which wraps the delete and insert steps.
     */
    private final SkillcupDatabase database;
    private final DuelGameDao duelGameDao;

    /**
     * Converts between stored DuelGame entities and DuelGameItem: encodeAll on writes, decodeAll
     * on every read path.
     */
    private final DataConverter<DuelGameItem, DuelGame> entityMapper;

    private final ApiService api;

    /**
     * Asked for the user id inside each response lambda rather than at construction, so every
     * emission uses whatever id is current when the response arrives.
     */
    private final TokenProvider tokenProvider;

    /**
     * Serializes the guid filter for fetchGamesByGuids into the string filter argument of
     * api.getGames.
     */
    private final Gson gson;

    public DefaultDuelGameRepository(
            SkillcupDatabase database,
            DuelGameDao dao,
            DataConverter<DuelGameItem,DuelGame> duelGameEntityToObject,
            ApiService api,
            TokenProvider tokenProvider,
            Gson gson
    ) {
        Intrinsics.g(database, "database");
        Intrinsics.g(dao, "dao");
        Intrinsics.g(duelGameEntityToObject, "duelGameEntityToObject");
        Intrinsics.g(api, "api");
        Intrinsics.g(tokenProvider, "tokenProvider");
        Intrinsics.g(gson, "gson");
        this.database = database;
        this.duelGameDao = dao;
        this.entityMapper = duelGameEntityToObject;

        this.api = api;
        this.tokenProvider = tokenProvider;
        this.gson = gson;
    }

    // Maps a page response into a page holder with items resolved for the current user.
    private y_2<ResponsePageDuelGames, DuelGamesPageHolder> getDuelGameListTransformer() {
        // count and offset are copied unchanged from the response into the holder, and only the
        // data list is converted. For example, a response with count 40, offset 20 and 10 data
        // items becomes DuelGamesPageHolder(40, 20, those 10 items converted).
        return upstream -> {
            Intrinsics.g(upstream, "upstream");
            return upstream.u((Function<ResponsePageDuelGames, DuelGamesPageHolder>) (
                    response) -> {
                Intrinsics.g(response, "response");
                int count = response.getCount();
                int offset = response.getOffset();
                String userId = tokenProvider.getUserId();
                Intrinsics.d(userId);
                // A new mapper is built per response because it is constructed around the current
                // user id.
                List<DuelGameItem> items = new DuelGameItemResponseMapper(userId).convertList(response.getData());
                return new DuelGamesPageHolder(count,offset,items);
            });
        };
    }

    @Override
    public Completable saveDuelGames(final List<? extends DuelGameItem> games, final boolean clear) {
        Intrinsics.g(games, "games");
        // fromRunnable defers the write until subscription, so nothing is stored if no one
        // subscribes, and the write runs again on each new subscription.
        Completable completable = Completable.fromRunnable(() -> storeDuelGames(games, clear));
        Intrinsics.f(completable, "fromRunnable { storeDuelGames(games, clear) }");
        return completable;
    }

    @Override
    public f_2<List<DuelGameItem>> subscribeActiveDuelGames() {
        // Every list that observeUnansweredDuels emits is decoded again as a whole, so subscribers
        // receive a fresh item list on each change of the query.
        f_2 flowable = duelGameDao.observeUnansweredDuels().C((outputs) -> {
            Intrinsics.g(outputs, "outputs");
            return entityMapper.decodeAll((List)outputs);
        });
        Intrinsics.f(flowable, "dao.subscribeActive()\n  \u2026onvertListBack(outputs) }");
        return flowable;
    }

    @Override
    public DataSource.Factory<Integer, DuelGameItem> completedDuelGamesDataSource() {
        // Backed by pageActiveDuels; mapByPage decodes each page as the paging library loads it,
        // not the whole table at once.
        DataSource.Factory factory = duelGameDao.pageActiveDuels().mapByPage((outputs) -> {
            Intrinsics.g(outputs, "outputs");
            return entityMapper.decodeAll((List) outputs);
        });
        Intrinsics.f(factory, "dao.completedDuelGamesDa\u2026          )\n            }");
        return factory;
    }

    @Override
    public t_2<DuelGamesPageHolder> fetchInProgressGames(int offset, int count) {
        // Differs from fetchCompletedGames only in the filter passed,
        // DuelGameFilter.inCompleted().
        t_2 observable = api.getGames(offset, count, DuelGameFilter.inCompleted()).c(getDuelGameListTransformer());
        Intrinsics.f(observable, "api.getDuelGames(\n      \u2026ompose(getDuelGameList())");
        return observable;
    }

    @Override
    public t_2<List<DuelGameItem>> fetchGamesByGuids(List<String> gamesGuids) {
        Intrinsics.g(gamesGuids, "gamesGuids");
        // Offset and count are sent as null, and the guid list is sent as a JSON filter. The
        // result is the converted data list alone; the response's count and offset are dropped,
        // unlike in the paged fetches.
        t_2 observable = api.getGames(null, null, gson.toJson(new RequestDuelsGamesFilter(gamesGuids))).u((ResponsePageDuelGames response) -> {
            Intrinsics.g(response, "response");
            String userId = tokenProvider.getUserId();
            Intrinsics.d(userId);
            return new DuelGameItemResponseMapper(userId).convertList(response.getData());
        });
        Intrinsics.f(observable, "api.getDuelGames(\n      \u2026(response.data)\n        }");
        return observable;
    }

    @Override
    public void storeDuelGames(List<? extends DuelGameItem> games, boolean clear) {
        Intrinsics.g(games, "games");
        // The delete runs before the insert. With clear set, the stored games are replaced by the
        // given list; without it, the list is added to what is stored. An empty list with clear
        // set just empties the table, and an empty list without it changes nothing.
        database.D(() -> {
            if (clear) {
                duelGameDao.deleteAll();
            }

            // Skips encodeAll and insertAll when there is nothing to insert.
            if (!games.isEmpty()) {
                duelGameDao.insertAll(entityMapper.encodeAll((List)games));
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, DuelGameItem> inProgressDuelGamesDataSource() {
        // Backed by pagePendingDuels and converted page by page in the same way as
        // completedDuelGamesDataSource.
        DataSource.Factory factory = duelGameDao.pagePendingDuels().mapByPage((outputs) -> {
            Intrinsics.g(outputs, "outputs");
            return entityMapper.decodeAll((List)outputs);
        });
        Intrinsics.f(factory, "dao.inProgressDuelGamesD\u2026          )\n            }");
        return factory;
    }

    @Override
    public void deleteDuelGame(DuelGameItem duelGameItem) {
        Intrinsics.g(duelGameItem, "duelGameItem");
        // Only the item's guid reaches the DAO, through markResultFromYou. The call runs directly
        // on the caller's thread, unlike saveDuelGames, which is deferred.
        duelGameDao.markResultFromYou(duelGameItem.getGuid());
    }

    @Override
    public t_2<DuelGamesPageHolder> fetchCompletedGames(int offset, int count) {
        // Uses the same page transformer as fetchInProgressGames, with DuelGameFilter.completed()
        // as the filter.
        t_2 observable = api.getGames(offset, count, DuelGameFilter.completed()).c(getDuelGameListTransformer());
        Intrinsics.f(observable, "api.getDuelGames(\n      \u2026ompose(getDuelGameList())");
        return observable;
    }

    @Override
    public t_2<DuelGameItem> startDuelGame(DuelCard duelCard, String opponentUid) {
        Intrinsics.g(duelCard, "duelCard");
        Intrinsics.g(opponentUid, "opponentUid");
        // Sends the card's guid together with a RequestNewDuelGame holding the opponent uid. The
        // single game returned is encoded with a mapper built for the current user.
        t_2 observable = api.createDuelGame(duelCard.getGuid(), new RequestNewDuelGame(opponentUid)).u((ResponseDuelGameItem responseDuelGameItem) -> {
            Intrinsics.g(responseDuelGameItem, "responseDuelGameItem");

            String userId = tokenProvider.getUserId();
            Intrinsics.d(userId);
            return new DuelGameItemResponseMapper(userId).encode(responseDuelGameItem);
        });
        Intrinsics.f(observable, "api.postDuelGame(duelCar\u2026elGameItem)\n            }");
        return observable;
    }
}
