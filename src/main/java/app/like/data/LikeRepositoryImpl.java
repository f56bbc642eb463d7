/*
 * Syncs locally stored likes with the server and keeps local like counters in step. Unsent likes
 * come from LikeDao and are turned back into LikedItem values. buildCounterUpdaters sends each one
 * as an add or remove request, chosen by isAdd and by type (duel or post), and makes a
 * CounterUpdater from each response that carries an id. persistLikes hands syncAll to the
 * database, which deletes the local likes by object guid and then writes the counters to duel or
 * feed rows. checkLike reads a stored like state and folds in any like not yet sent, and saveLike
 * stores one like locally.
 */
package app.like.data;

import app.network.ApiService;

import retrofit2.HttpException;

import com.oblezo.data.api.requests.like.RequestLikedItem;
import com.oblezo.data.api.responses.likes.ResponseUpdateLiked;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.CounterUpdater;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.like.LikedItem;

import app.common.DataConverter;

import app.duel.DuelDao;

import app.feed3.FeedDao;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import ik.f_2;
import ik.j_2;
import ik.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import likes.Like;
import likes.LikeDao;
import likes.LikeStateDao;
import likes.LikeState;

import ml.l_2;

import io.reactivex.functions.Function;

import xl.Intrinsics;

import yf.Optional;

public final class LikeRepositoryImpl implements LikeRepository {
    private final ApiService api;
    /**
     * Maps between domain LikedItem values and stored Like rows; encode is used when saving and
     * decodeAll when reading unsent likes.
     */
    private final DataConverter<LikedItem, Like> likeEntityToObject;
    private final LikeDao dao;
    private final FeedDao feedDao;
    private final DuelDao duelDao;
    private final LikeStateDao likeJoinDao;
    private final SkillcupDatabase database;

    /**
     * Picks the request by the item's isAdd flag: true goes through addLike and false through
     * removeLike. Both return the same Optional-wrapped counter type, so buildCounterUpdaters
     * treats them alike.
     */
    private static final SingleSource<yf.Optional<CounterUpdater>> toLikeUpdate(LikeRepositoryImpl owner, LikedItem it) {
        return it.isAdd() ? owner.addLike(it) : owner.removeLike(it);
    }

    private static final boolean hasValue(yf.Optional it) {
        return it.c();
    }

    /**
     * Runs after hasValue in buildCounterUpdaters. The cast relies on the wrapped value being the
     * CounterUpdater that getAddResult or getRemoveResult built.
     */
    private static final CounterUpdater unwrapCounter(yf.Optional it) {
        Object object = it.b();
        return (CounterUpdater) (object);
    }

    /**
     * Shared by addLike and removeLike for any request failure. Example: an HttpException with
     * code 409 gives Optional.a(). Code 500, or any throwable that is not an HttpException, comes
     * back as Single.error with the same throwable.
     */
    private final Single<yf.Optional<CounterUpdater>> handleError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            Single<yf.Optional<CounterUpdater>> single;
            // these HTTP codes end in an empty result instead of an error
            switch (((HttpException) throwable).code()) {
                case 404:
                case 409:
                case 410:
                    single = Single.just(Optional.a());
                    Intrinsics.f(single, "{\n                    Si\u2026sent())\n                }");
                    break;
                default:
                    single = Single.error(throwable);
                    Intrinsics.f(single, "error(it)");
            }
            return single;
        }
        Single<yf.Optional<CounterUpdater>> error = Single.error(throwable);
        Intrinsics.f(error, "error(it)");
        return error;
    }

    /**
     * Sends a delete request by the item's type, using its object guid. An item of any other type
     * becomes an IllegalArgumentException error. That error passes through handleError, and since
     * it is not an HttpException it stays an error.
     */
    private final Single<yf.Optional<CounterUpdater>> removeLike(LikedItem likedItem) {
        Single removeLike;
        ILikable.Type type = likedItem.getType();
        if (type == ILikable.Type.DUEL) {
            removeLike = this.api.deleteDuelLike(likedItem.getObjectGuid());
        } else if (type == ILikable.Type.POST) {
            removeLike = this.api.deletePostLike(likedItem.getObjectGuid());
        } else {
            IllegalArgumentException error = new IllegalArgumentException("Unknown type = { " + likedItem.getType() + " }");
            removeLike = Single.error(error);
        }
        // The map step runs only on a response, and requests are made only for duel and post
        // items. So getCounterType's IllegalStateException branch cannot be reached from here.
        Single result = removeLike.map((Function<ResponseUpdateLiked, Optional<CounterUpdater>>) liked -> {
                    ResponseUpdateLiked it = (ResponseUpdateLiked) liked;
                    return getRemoveResult(this, likedItem, it);
                }).onErrorResumeNext((Function<Throwable, SingleSource>) e -> {
                    Throwable it = (Throwable) e;
                    return handleRemoveError(this, it);
                });
        Intrinsics.f(result, "when (likedItem.type) {\n\u2026Next { processError(it) }");
        return result;
    }

    /**
     * Builds a remove CounterUpdater only when the response has an id. The id comes from the
     * response and the guid from the item's card guid. Missing counts default to 0, so a response
     * with an id but no counts gives counts of 0 and 0.
     */
    private static final yf.Optional getRemoveResult(LikeRepositoryImpl owner, LikedItem likedItem, ResponseUpdateLiked it) {
        String id = it.getId();
        yf.Optional counterUpdater;
        if (id != null) {
            CounterUpdater.Type counterType = owner.getCounterType(likedItem);
            String objectGuid = likedItem.getCardGuid();
            Integer likes, dislikes;
            likes = it.getFavoritesCount();
            int favoritesCount = likes != null ? likes : 0;
            dislikes = it.getLikesCount();
            int likesCount = dislikes != null ? dislikes : 0;
            counterUpdater = Optional.d(CounterUpdater.createRemove(counterType, id, objectGuid, favoritesCount, likesCount));
            if (counterUpdater != null) return counterUpdater;
        }
        // A response without an id gives Optional.a(), the same value handleError returns for 404,
        // 409 and 410.
        return counterUpdater = Optional.a();
    }

    private static final SingleSource handleRemoveError(LikeRepositoryImpl owner, Throwable throwable) {
        return owner.handleError(throwable);
    }

    /**
     * Converts the item with encode and inserts the resulting Like; this runs only when the
     * Completable from saveLike is subscribed.
     */
    private static final void insertLike(LikeRepositoryImpl owner, LikedItem item) {
        Object obj = owner.likeEntityToObject.encode(item);
        Intrinsics.f(obj, "likeEntityToObject.convert(item)");
        Like likeJoin = (Like) obj;

        owner.dao.insert(likeJoin);

    }

    /**
     * Writes each updater's likes count and add flag to the matching table: DUEL to duelDao, POST
     * to feedDao. Updaters of any other type are skipped, and an empty list writes nothing.
     */
    private final void updateCounters(List<? extends CounterUpdater> counterUpdaters) {
        Iterator iterator = counterUpdaters.iterator();
        while (iterator.hasNext()) {
            CounterUpdater updater = (CounterUpdater) iterator.next();

            if (updater.getType() == CounterUpdater.Type.DUEL) {
                duelDao.updateLikesCount(updater.getId(), updater.getLikesCount(), updater.isAdd());
            }
            if (updater.getType() == CounterUpdater.Type.POST) {
                feedDao.updateLikesCount(updater.getId(), updater.getLikesCount(), updater.isAdd());
            }
        }
    }

    /**
     * Runs syncAll through database.D; persistLikes reaches this only on subscription.
     */
    private static final void runSyncTransaction(LikeRepositoryImpl owner, List likedItems, List counterUpdaters) {
        owner.database.D(() -> syncAll(owner, likedItems, counterUpdaters));
    }

    /**
     * Deletes the sent likes first and then applies the counters, using the two lists given to
     * persistLikes.
     */
    private static final void syncAll(LikeRepositoryImpl owner, List likedItems, List counterUpdaters) {
        owner.deleteLikedItems(likedItems);
        owner.updateCounters(counterUpdaters);
    }

    public LikeRepositoryImpl(LikeDao dao, LikeStateDao likeJoinDao, FeedDao feedDao, DuelDao duelDao, SkillcupDatabase database, ApiService api, DataConverter<LikedItem, Like> likeEntityToObject) {
        Intrinsics.g(dao, "dao");
        Intrinsics.g(likeJoinDao, "likeJoinDao");
        Intrinsics.g(feedDao, "feedDao");
        Intrinsics.g(duelDao, "duelDao");
        Intrinsics.g(database, "database");
        Intrinsics.g(api, "api");
        Intrinsics.g(likeEntityToObject, "likeEntityToObject");
        this.dao = dao;
        this.likeJoinDao = likeJoinDao;
        this.feedDao = feedDao;
        this.duelDao = duelDao;
        this.database = database;
        this.api = api;
        this.likeEntityToObject = likeEntityToObject;
    }

    /**
     * Collects the object guids of the items, skipping null guids, and deletes stored likes by
     * that list in one DAO call. An empty input, or one with only null guids, still calls
     * deleteByObjectGuids, with an empty list.
     */
    public void deleteLikedItems(List<? extends LikedItem> items) {
        Intrinsics.g(items, "items");
        LikeDao likeDao = this.dao;
        ArrayList<String> objectGuids = new ArrayList<String>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            String objectGuid = ((LikedItem) iterator.next()).getObjectGuid();
            if (objectGuid != null) { objectGuids.add(objectGuid); }
        }

        likeDao.deleteByObjectGuids(objectGuids);
    }

    @Override
    public Completable persistLikes(List<? extends CounterUpdater> counterUpdaters, List<? extends LikedItem> likedItems) {
        Intrinsics.g(counterUpdaters, "counterUpdaters");
        Intrinsics.g(likedItems, "likedItems");
        Completable completable = Completable.fromRunnable(() -> runSyncTransaction(this, likedItems, counterUpdaters));
        Intrinsics.f(completable, "fromRunnable {\n         \u2026)\n            }\n        }");
        return completable;
    }

    @Override
    public j_2<List<LikedItem>> getNotSentLikes() {
        j_2 map = dao.getNotSentLikes().d(l_2.f()).s((Function<List<Like>, List<LikedItem>>) output -> {
                    List convertListBack = convertListBack(this, output);
                    return convertListBack;
                });
        Intrinsics.f(map, "dao.notSentLikes\n       \u2026onvertListBack(outputs) }");
        return map;
    }

    private static final List convertListBack(LikeRepositoryImpl owner, List outputs) {
        return owner.likeEntityToObject.decodeAll(outputs);
    }

    /**
     * Only DUEL and POST have a counter type; any other item type throws IllegalStateException.
     */
    private final CounterUpdater.Type getCounterType(LikedItem likedItem) {
        ILikable.Type type = likedItem.getType();
        if (type == ILikable.Type.DUEL) {
            return CounterUpdater.Type.DUEL;
        }
        if (type == ILikable.Type.POST) {
            return CounterUpdater.Type.POST;
        }
        throw new IllegalStateException();
    }

    /**
     * mapDuelLikeState and mapFeedLikeState both delegate to toCheckCount, so duel and feed states
     * are counted the same way.
     */
    private static final CheckCount mapDuelLikeState(LikeRepositoryImpl owner, LikeState likeState) {
        Object obj = likeState;
        Intrinsics.g(owner, "this$0");
        Intrinsics.g(obj, "likeStateObj");
        return owner.toCheckCount((LikeState) obj);
    }

    private static final CheckCount mapFeedLikeState(LikeRepositoryImpl owner, LikeState likeState) {
        Object obj = likeState;
        Intrinsics.g(owner, "this$0");
        Intrinsics.g(obj, "likeStateObj");
        return owner.toCheckCount((LikeState) obj);
    }

    @Override
    public f_2<CheckCount> checkLike(ILikable likable) {
        Intrinsics.g(likable, "likable");
        f_2 result;
        switch (likable.getLikableType()) {
            case DUEL:
                result = this.likeJoinDao.getDuelFavorWithLikeState(likable.getParentId()).C((LikeState likeStateObj) -> mapDuelLikeState(this, likeStateObj));
                Intrinsics.f(result, "likeJoinDao.getDuelFavor\u2026LikeState(likeStateObj) }");
                break;
            case POST:
                result = this.likeJoinDao.getFeedFavorWithLikeState(likable.getParentId()).C((LikeState likeStateObj) -> mapFeedLikeState(this, likeStateObj));
                Intrinsics.f(result, "likeJoinDao.getFeedFavor\u2026LikeState(likeStateObj) }");
                break;
            default:
                result = f_2.p(new IllegalAccessException("Invalid argument"));
                Intrinsics.f(result, "error(IllegalAccessException(\"Invalid argument\"))");
        }
        return result;
    }

    @Override
    public Single<List<CounterUpdater>> buildCounterUpdaters(List<? extends LikedItem> likedItems) {
        Intrinsics.g(likedItems, "likedItems");
        Single itobs = n_2.e0(likedItems).a0(item -> toLikeUpdate(this, item)).O(optional -> hasValue(optional)).p0(optional -> unwrapCounter(optional)).a1();
        Intrinsics.f(itobs, "fromIterable(likedItems)\u2026) }\n            .toList()");
        return itobs;
    }

    @Override
    public Completable saveLike(LikedItem item) {
        Intrinsics.g(item, "item");
        Completable completable = Completable.fromRunnable(() -> insertLike(this, item));
        Intrinsics.f(completable, "fromRunnable {\n         \u2026ert(likeObject)\n        }");
        return completable;
    }

    /**
     * Example: a stored likesCount of 10 and liked false, with isSent false and isAdd true, gives
     * CheckCount(true, 11); with isAdd false it gives CheckCount(false, 9). If isSent is null or
     * true, or isAdd is null, the stored liked flag and count are returned unchanged.
     */
    private final CheckCount toCheckCount(LikeState likeState) {
        int likesCount = likeState.getLikesCount();
        boolean liked = likeState.isLiked();
        int totalLikesCount = likesCount;

        // a pending like that is not sent yet decides the state and shifts the count by one
        if (likeState.isSent() != null && !likeState.isSent() && likeState.isAdd() != null) {
            liked = likeState.isAdd();
            totalLikesCount = likeState.isAdd() ? totalLikesCount + 1 : totalLikesCount - 1;
        }
        return new CheckCount(liked, totalLikesCount);
    }

    /**
     * Mirrors removeLike but posts a RequestLikedItem holding the object guid. Other types become
     * an IllegalArgumentException error, which handleError passes on unchanged.
     */
    private final Single<yf.Optional<CounterUpdater>> addLike(LikedItem likedItem) {
        Single addLike;
        ILikable.Type type = likedItem.getType();
        if (type == ILikable.Type.DUEL) {
            addLike = this.api.postDuelLike(new RequestLikedItem(likedItem.getObjectGuid()));
        } else if (type == ILikable.Type.POST) {
            addLike = this.api.postPostLike(new RequestLikedItem(likedItem.getObjectGuid()));
        } else {
            IllegalArgumentException error = new IllegalArgumentException("Unknown type = { " + likedItem.getType() + " }");
            addLike = Single.error(error);
        }
        Single result = addLike.map((Function<ResponseUpdateLiked, Optional<CounterUpdater>>) liked -> {
                    ResponseUpdateLiked it = (ResponseUpdateLiked) liked;
                    return getAddResult(this, likedItem, it);
                }).onErrorResumeNext((Function<Throwable, SingleSource>) e -> {
                    Throwable it = (Throwable) e;
                    return handleAddError(this, it);
                });
        Intrinsics.f(result, "when (likedItem.type) {\n\u2026Next { processError(it) }");
        return result;
    }

    /**
     * Same as getRemoveResult but built with createAdd; a response without an id again yields
     * Optional.a().
     */
    private static final yf.Optional getAddResult(LikeRepositoryImpl owner, LikedItem likedItem, ResponseUpdateLiked it) {
        String id = it.getId();
        yf.Optional counterUpdater;
        if (id != null) {
            CounterUpdater.Type counterType = owner.getCounterType(likedItem);
            String objectGuid = likedItem.getCardGuid();
            Integer likes, dislikes;
            likes = it.getFavoritesCount();
            int favoritesCount = likes != null ? likes : 0;
            dislikes = it.getLikesCount();
            int likesCount = dislikes != null ? dislikes : 0;
            counterUpdater = Optional.d(CounterUpdater.createAdd(counterType, id, objectGuid, favoritesCount, likesCount));
            if (counterUpdater != null) return counterUpdater;
        }
        return counterUpdater = Optional.a();
    }

    /**
     * Same delegation as handleRemoveError, so add and remove failures go through one handleError.
     */
    private static final SingleSource handleAddError(LikeRepositoryImpl owner, Throwable throwable) {
        return owner.handleError(throwable);
    }


}
