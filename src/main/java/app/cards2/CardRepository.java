/*
 * Loads cards from the remote API by id and converts the response items into domain BasicCard
 * objects. fetchCards serializes the ids into a JSON filter with Gson, hands that string to
 * ApiService.getCards, and attaches convertCards to turn each ResponseCards into a list. The
 * constructor accepts eleven collaborators but stores six, and only the API, Gson and response
 * converter take part in fetching.
 */
package app.cards2;

import com.oblezo.data.api.requests.RequestIdFilter;
import com.oblezo.data.api.responses.ResponseCardItem;
import com.oblezo.data.api.responses.ResponseCards;
import com.oblezo.data.api.responses.ResponseUpdatedEntityItem;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.UpdateCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.google.gson.Gson;

import ik.t_2;

import java.util.List;

import app.card.data.CardDao;
import app.card.data.CardDataObject;
import app.card.data.CardEntity;

import app.hashtag.CardHashTagObject;

import app.network.ApiService;

import app.common.DataConverter;

import app.media.MediaPersistentStore;

import hashtag.storage.HashtagDao;

import xl.k_2;

public final class CardRepository implements CardFetcher {
    private final CardDao cardDao;
    private final HashtagDao hashTagDao;
    private final ApiService cardApi;
    private final Gson gson;
    private final MediaPersistentStore mediaStore;
    private final DataConverter<ResponseCardItem, BasicCard> responseConverter;

    /**
     * Every argument goes to k_2.g together with its parameter name. The database and the four
     * converters other than converterToEntity are not kept after that.
     */
    public CardRepository(CardDao dao, HashtagDao hashTagDao, SkillcupDatabase database, ApiService api, Gson gson, MediaPersistentStore mediaPersistentStore, DataConverter<BasicCard, CardEntity> converter, DataConverter<BasicCard, CardDataObject> dataConverter, DataConverter<BasicCard, List<CardHashTagObject>> hashTagConverter, DataConverter<ResponseCardItem, BasicCard> converterToEntity, DataConverter<ResponseUpdatedEntityItem, UpdateCard> converterToUpdate) {
        k_2.g(dao, "dao");
        k_2.g(hashTagDao, "hashTagDao");
        k_2.g(database, "database");
        k_2.g(api, "api");
        k_2.g(gson, "gson");
        k_2.g(mediaPersistentStore, "mediaPersistentStore");
        k_2.g(converter, "converter");
        k_2.g(dataConverter, "dataConverter");
        k_2.g(hashTagConverter, "hashTagConverter");
        k_2.g(converterToEntity, "converterToEntity");
        k_2.g(converterToUpdate, "converterToUpdate");
        this.cardDao = dao;
        this.hashTagDao = hashTagDao;
        this.cardApi = api;
        this.gson = gson;
        this.mediaStore = mediaPersistentStore;
        this.responseConverter = converterToEntity;
    }

    /**
     * Static helper that takes the repository explicitly. It reads response.getData() and converts
     * every item in one encodeAll call through responseConverter.
     */
    private static final List convertCards(CardRepository repository, ResponseCards response) {
        k_2.g(repository, "this$0");
        k_2.g(response, "it");
        return repository.responseConverter.encodeAll((List<ResponseCardItem>) response.getData());
    }

    @Override
    public t_2<List<BasicCard>> fetchCards(List<String> listId) {
        k_2.g(listId, "listId");
        // The id list is wrapped in RequestIdFilter and sent as a single JSON string argument, so
        // two ids become one serialized filter that holds both rather than two parameters.
        // convertCards is handed to u to yield the declared List of BasicCard.
        return this.cardApi.getCards(this.gson.toJson(new RequestIdFilter(listId))).u(responseCards -> convertCards(CardRepository.this, responseCards));
    }
}
