/*
 * Keeps GarteVia results in a local HashTagStore and sends them through ApiService. objectMapper
 * converts a result to GarteViaEntity when it is stored and back when it is read. requestMapper
 * builds the RequestGarteVia body for posting. The game id or guid is the key for lookup, marking
 * and posting.
 */
package app.gartevia;

import app.common.DataConverter;
import app.duel.GarteViaEntity;
import app.duel.HashTagStore;
import app.network.ApiService;

import retrofit2.HttpException;

import com.oblezo.data.api.requests.RequestGarteVia;
import com.oblezo.domain.entity.GarteVia;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import ik.j_2;

import java.util.List;

import xl.Intrinsics;

public final class GarteViaRepositoryImpl implements GarteViaRepository {
   private final HashTagStore dao;
   private final DataConverter<GarteVia, GarteViaEntity> objectMapper;
   private final ApiService api;
   private final DataConverter<GarteVia, RequestGarteVia> requestMapper;

   public GarteViaRepositoryImpl(HashTagStore dao, DataConverter<GarteVia, GarteViaEntity> objectMapper, ApiService api, DataConverter<GarteVia, RequestGarteVia> requestMapper) {
      Intrinsics.g(dao, "dao");
      Intrinsics.g(objectMapper, "garteViaEntityToObject");
      Intrinsics.g(api, "api");
      Intrinsics.g(requestMapper, "garteViaEntityToRequest");
      this.dao = dao;
      this.objectMapper = objectMapper;
      this.api = api;
      this.requestMapper = requestMapper;
   }

   /**
    * Hands the list to the store's normalizeTags and returns that list unchanged.
    */
   public List<String> findGuidsByGuid(List<String> guids) {
      Intrinsics.g(guids, "guids");
      List<String> result = this.dao.normalizeTags(guids);
      Intrinsics.f(result, "dao.selectResultGuidsByGuid(guids)");
      return result;
   }

   /**
    * convertResults decodes each list the store emits as a whole, with objectMapper.decodeAll.
    */
   public j_2<List<GarteVia>> getUnsentResults() {
      j_2 results = this.dao.observeAllTags().s(list -> convertResults(this, list));
      Intrinsics.f(results, "dao.selectAllNotSent()\n \u2026          )\n            }");
      return results;
   }

   /**
    * Only the game guid is passed on; the rest of the result is not read.
    */
   public Completable markSent(GarteVia garteVia) {
      Intrinsics.g(garteVia, "garteVia");
      Completable completable = this.dao.removeTag(garteVia.getGameGuid());
      Intrinsics.f(completable, "dao.markSelectedAsSent(garteVia.gameGuid)");
      return completable;
   }

   /**
    * The game guid and the requestMapper encoding are sent through postDuelAnswers;
    * resumeOnClientError below decides which failures reach the caller.
    */
   public Completable postResult(GarteVia garteVia) {
      Intrinsics.g(garteVia, "garteVia");
      Completable completable = this.api
         .postDuelAnswers(garteVia.getGameGuid(), this.requestMapper.encode(garteVia))
         .y(GarteViaRepositoryImpl::resumeOnClientError);
      Intrinsics.f(completable, "api.postGarteVia(\n    \u2026e.error(it)\n            }");
      return completable;
   }

   /**
    * convertResult decodes each stored entity for this id back with objectMapper.
    */
   public j_2<GarteVia> getResultByGameId(String gameId) {
      Intrinsics.g(gameId, "gameId");
      j_2 result = this.dao.observeTag(gameId).s(entity -> convertResult(this, entity));
      Intrinsics.f(result, "dao.getGameResultByIdMay\u2026convertBack(garteVia) }");
      return result;
   }

   /**
    * Encodes with objectMapper and saves directly; unlike markSent, it returns no Completable to
    * wait on.
    */
   public void saveResult(GarteVia garteVia) {
      Intrinsics.g(garteVia, "garteVia");
      this.dao.saveTag(this.objectMapper.encode(garteVia));
   }

   /**
    * These static helpers take the repository explicitly, which lets the lambdas above reach
    * objectMapper.
    */
   private static final GarteVia convertResult(GarteViaRepositoryImpl this$0, GarteViaEntity garteVia) {
      Intrinsics.g(this$0, "this$0");
      Intrinsics.g(garteVia, "garteVia");
      return this$0.objectMapper.decode(garteVia);
   }

   private static final List convertResults(GarteViaRepositoryImpl this$0, List results) {
      Intrinsics.g(this$0, "this$0");
      Intrinsics.g(results, "results");
      return this$0.objectMapper.decodeAll(results);
   }

   // A 400 or 404 response completes normally; any other error is passed on.
   private static final CompletableSource resumeOnClientError(Throwable it) {
      Intrinsics.g(it, "it");
      // Example: an HttpException with code 404 completes. One with code 500, or a non-HTTP
      // failure such as a network IOException, comes back as an error.
      if (it instanceof HttpException) {
         int statusCode = ((HttpException) it).code();
         if (statusCode == 400 || statusCode == 404) {
            return Completable.complete();
         }
      }
      return Completable.error(it);
   }
}
