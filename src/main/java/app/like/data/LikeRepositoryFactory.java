/*
 * Builds LikeRepositoryImpl for Dagger from seven providers. get pulls one value from each
 * provider and passes them to newInstance, which calls the constructor directly. create only wraps
 * the providers in a new factory, and newInstance can also be used without any providers. Nothing
 * is cached here, so each get call asks every provider again and returns a new repository.
 */
package app.like.data;

import app.network.ApiService;

import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.like.LikedItem;

import app.common.DataConverter;

import app.duel.DuelDao;

import app.feed3.FeedDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import likes.Like;
import likes.LikeDao;
import likes.LikeStateDao;

public final class LikeRepositoryFactory implements Factory<app.like.data.LikeRepositoryImpl> {
    private final Provider<ApiService> apiProvider;
    private final Provider<LikeDao> daoProvider;
    private final Provider<LikeStateDao> likeJoinDaoProvider;
    private final Provider<FeedDao> feedDaoProvider;
    private final Provider<DuelDao> duelDaoProvider;
    private final Provider<SkillcupDatabase> databaseProvider;
    private final Provider<DataConverter<LikedItem, Like>> likeEntityToObjectProvider;

    /**
     * The api provider comes sixth in this parameter list even though its field is declared first.
     * Callers must follow this parameter order, which matches create, newInstance and the
     * repository constructor.
     */
    public LikeRepositoryFactory(Provider<LikeDao> dao, Provider<LikeStateDao> likeJoinDao, Provider<FeedDao> feedDao, Provider<DuelDao> duelDao, Provider<SkillcupDatabase> database, Provider<ApiService> api, Provider<DataConverter<LikedItem, Like>> likeEntityToObject) {
        this.daoProvider = dao;
        this.likeJoinDaoProvider = likeJoinDao;
        this.feedDaoProvider = feedDao;
        this.duelDaoProvider = duelDao;
        this.databaseProvider = database;
        this.apiProvider = api;
        this.likeEntityToObjectProvider = likeEntityToObject;
    }

    @Override
    public LikeRepositoryImpl get() {
        return newInstance(daoProvider.get(), likeJoinDaoProvider.get(), feedDaoProvider.get(), duelDaoProvider.get(), databaseProvider.get(), apiProvider.get(), likeEntityToObjectProvider.get());
    }

    public static LikeRepositoryFactory create(Provider<LikeDao> dao, Provider<LikeStateDao> likeJoinDao, Provider<FeedDao> feedDao, Provider<DuelDao> duelDao, Provider<SkillcupDatabase> database, Provider<ApiService> api, Provider<DataConverter<LikedItem, Like>> likeEntityToObject) {
        return new LikeRepositoryFactory(dao, likeJoinDao, feedDao, duelDao, database, api, likeEntityToObject);
    }

    /**
     * Passes its arguments straight to the constructor in the same order.
     */
    public static LikeRepositoryImpl newInstance(LikeDao dao, LikeStateDao likeJoinDao, FeedDao feedDao, DuelDao duelDao, SkillcupDatabase database, ApiService api, DataConverter<LikedItem, Like> likeEntityToObject) {
        return new LikeRepositoryImpl(dao, likeJoinDao, feedDao, duelDao, database, api, likeEntityToObject);
    }
}
