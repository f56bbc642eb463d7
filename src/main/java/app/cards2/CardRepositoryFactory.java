/*
 * Creates CardRepository instances from eleven provider objects, one per constructor argument of
 * the repository. Each provider is stored as given and only read when get() runs, so every get()
 * asks all eleven providers for a value and builds a new repository from them. The static create
 * and newInstance methods mirror the two constructors, so wiring code can build either the factory
 * or a repository directly.
 */
package app.cards2;

import com.oblezo.data.api.responses.ResponseCardItem;
import com.oblezo.data.api.responses.ResponseUpdatedEntityItem;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.UpdateCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.google.gson.Gson;

import java.util.List;

import app.card.data.CardDao;
import app.card.data.CardDataObject;
import app.card.data.CardEntity;

import app.hashtag.CardHashTagObject;

import app.network.ApiService;

import app.common.DataConverter;

import app.media.MediaPersistentStore;

import hashtag.storage.HashtagDao;

import hk.d_2;

import kl.a_2;

public final class CardRepositoryFactory implements d_2<CardRepository> {
    /**
     * Field order matches the CardRepository constructor parameter order, and get() passes the
     * resolved values positionally in that order.
     */
    private final a_2<CardDao> cardDaoProvider;
    private final a_2<HashtagDao> hashTagDaoProvider;
    private final a_2<SkillcupDatabase> databaseProvider;
    private final a_2<ApiService> cardApiProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<MediaPersistentStore> mediaStoreProvider;
    /**
     * Each converter provider is invoked on every get(), including those whose values
     * CardRepository does not store.
     */
    private final a_2<DataConverter<BasicCard, CardEntity>> entityConverterProvider;
    private final a_2<DataConverter<BasicCard, CardDataObject>> dataConverterProvider;
    private final a_2<DataConverter<BasicCard, List<CardHashTagObject>>> hashTagConverterProvider;
    private final a_2<DataConverter<ResponseCardItem, BasicCard>> responseConverterProvider;
    private final a_2<DataConverter<ResponseUpdatedEntityItem, UpdateCard>> updateConverterProvider;

    /**
     * Providers are stored without null checks, so a null provider only shows up as a failure when
     * get() dereferences it.
     */
    public CardRepositoryFactory(a_2<CardDao> cardDaoProvider, a_2<HashtagDao> hashTagDaoProvider, a_2<SkillcupDatabase> databaseProvider, a_2<ApiService> cardApiProvider, a_2<Gson> gsonProvider, a_2<MediaPersistentStore> mediaStoreProvider, a_2<DataConverter<BasicCard, CardEntity>> entityConverterProvider, a_2<DataConverter<BasicCard, CardDataObject>> dataConverterProvider, a_2<DataConverter<BasicCard, List<CardHashTagObject>>> hashTagConverterProvider, a_2<DataConverter<ResponseCardItem, BasicCard>> responseConverterProvider, a_2<DataConverter<ResponseUpdatedEntityItem, UpdateCard>> updateConverterProvider) {
        this.cardDaoProvider = cardDaoProvider;
        this.hashTagDaoProvider = hashTagDaoProvider;
        this.databaseProvider = databaseProvider;
        this.cardApiProvider = cardApiProvider;
        this.gsonProvider = gsonProvider;
        this.mediaStoreProvider = mediaStoreProvider;
        this.entityConverterProvider = entityConverterProvider;
        this.dataConverterProvider = dataConverterProvider;
        this.hashTagConverterProvider = hashTagConverterProvider;
        this.responseConverterProvider = responseConverterProvider;
        this.updateConverterProvider = updateConverterProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same eleven providers in the same order.
     */
    public static CardRepositoryFactory create(a_2<CardDao> cardDaoProvider, a_2<HashtagDao> hashTagDaoProvider, a_2<SkillcupDatabase> databaseProvider, a_2<ApiService> cardApiProvider, a_2<Gson> gsonProvider, a_2<MediaPersistentStore> mediaStoreProvider, a_2<DataConverter<BasicCard, CardEntity>> entityConverterProvider, a_2<DataConverter<BasicCard, CardDataObject>> dataConverterProvider, a_2<DataConverter<BasicCard, List<CardHashTagObject>>> hashTagConverterProvider, a_2<DataConverter<ResponseCardItem, BasicCard>> responseConverterProvider, a_2<DataConverter<ResponseUpdatedEntityItem, UpdateCard>> updateConverterProvider) {
        return new CardRepositoryFactory(cardDaoProvider, hashTagDaoProvider, databaseProvider, cardApiProvider, gsonProvider, mediaStoreProvider, entityConverterProvider, dataConverterProvider, hashTagConverterProvider, responseConverterProvider, updateConverterProvider);
    }

    /**
     * Builds a repository directly from already-resolved values without touching any provider,
     * forwarding all eleven arguments in order to CardRepository's constructor.
     */
    public static CardRepository newInstance(CardDao dao, HashtagDao hashTagDao, SkillcupDatabase database, ApiService api, Gson gson, MediaPersistentStore mediaPersistentStore, DataConverter<BasicCard, CardEntity> converter, DataConverter<BasicCard, CardDataObject> dataConverter, DataConverter<BasicCard, List<CardHashTagObject>> hashTagConverter, DataConverter<ResponseCardItem, BasicCard> converterToEntity, DataConverter<ResponseUpdatedEntityItem, UpdateCard> converterToUpdate) {
        return new CardRepository(dao, hashTagDao, database, api, gson, mediaPersistentStore, converter, dataConverter, hashTagConverter, converterToEntity, converterToUpdate);
    }

    /**
     * Resolves each provider once per call, in field order, and passes the results to newInstance.
     * Repeated calls yield distinct repositories, though they share collaborators whenever a
     * provider hands back the same instance.
     */
    @Override
    public CardRepository get() {
        return newInstance(cardDaoProvider.get(), hashTagDaoProvider.get(), databaseProvider.get(), cardApiProvider.get(), gsonProvider.get(), mediaStoreProvider.get(), entityConverterProvider.get(), dataConverterProvider.get(), hashTagConverterProvider.get(), responseConverterProvider.get(), updateConverterProvider.get());
    }
}
