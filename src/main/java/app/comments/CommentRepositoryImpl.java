/*
 * Implements comment storage over a remote API and two local DAOs. Comments are fetched from the
 * server page by page, posted there and cached in the comment DAO. Per-card comment counts are
 * fetched from the server, written to the statistics DAO and observed from it. Server responses
 * become CardComment lists through the response mapper, and local Comment rows through the
 * DataConverter. Statistics rows are keyed by card, post, training and task ids, with nullToString
 * applied to training and task wherever keys are written or queried so that rows and lookups line
 * up.
 */
package app.comments;

import app.network.ApiService;

import app.comments2.CommentDao;
import app.comments2.Comment;
import app.comments2.CommentsStatisticsDao;
import app.comments2.CommentsStatisticsObject;

import app.auth2.TokenProvider;

import app.common.DataConverter;

import app.comment.mapper.CardCommentRequestMapper;
import app.comment.mapper.CardCommentResponseMapper;

import logging.Logger;

import app.ui.helpers.StringUtils;

import com.oblezo.data.api.requests.RequestCardCommentItem;
import com.oblezo.data.api.requests.filter.RequestCommentStatisticFilter;
import com.oblezo.data.api.responses.ResponseCardComments;
import com.oblezo.data.api.responses.ResponseCommentsStatistics;
import com.oblezo.data.api.responses.ResponseCommentsStatisticsItem;
import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.CompositeId;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.comments.CardComment;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import ik.f_2;
import ik.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class CommentRepositoryImpl implements CommentRepository {

  private final CommentDao dao;
  private final CommentsStatisticsDao statisticsDao;
  private final ApiService api;
  /**
   * Supplies the current user id written as author into comments read from the DAO.
   */
  private final TokenProvider tokenProvider;
  /**
   * Encodes CardComment into the Comment rows the DAO stores and decodes them back.
   */
  private final DataConverter<CardComment, Comment>
      converter;
  private final Gson gson;

  public CommentRepositoryImpl(
      CommentDao dao,
      CommentsStatisticsDao statisticsDao,
      ApiService api,
      TokenProvider tokenProvider,
      DataConverter<CardComment, Comment> converter,
      Gson gson) {

    // Fails fast on a null dependency, naming the parameter in the message.
    Intrinsics.checkNotNullParameter(dao, "dao");
    Intrinsics.checkNotNullParameter(statisticsDao, "statisticsDao");
    Intrinsics.checkNotNullParameter(api, "api");
    Intrinsics.checkNotNullParameter(tokenProvider, "tokenProvider");
    Intrinsics.checkNotNullParameter(converter, "converter");
    Intrinsics.checkNotNullParameter(gson, "gson");
    this.dao = dao;
    this.statisticsDao = statisticsDao;
    this.api = api;
    this.tokenProvider = tokenProvider;
    this.converter = converter;
    this.gson = gson;
  }

  /**
   * Shared by all four fetch methods so every server response is mapped the same way.
   */
  private final Function<ResponseCardComments, List<CardComment>> responseToComments() {
    return CommentRepositoryImpl::mapComments$lambda$0;
  }

  @Override
  public Completable deleteByIds(List<String> cardUuids) {
    Intrinsics.checkNotNullParameter(cardUuids, "ids");
    // The ids are matched against the resource guids of stored comments.
    Completable completable = this.dao.deleteByResourceGuids(cardUuids);
    Intrinsics.checkNotNullExpressionValue(completable,
        "dao.deleteCommentsById(ids)");
    return completable;
  }

  @Override
  public j_2<List<CardComment>> getAllComments() {
    // Every comment read from the DAO gets the current user's id as author through
    // attachAuthor$lambda$2.
    j_2 comments = new j_2<>(this.dao.getAll().toMaybe())
        .s(it -> attachAuthor$lambda$2(CommentRepositoryImpl.this, it));
    Intrinsics.checkNotNullExpressionValue(comments,
        "dao.allComments.map {\n  \u2026}\n            }\n        }");
    return comments;
  }

  private final Single<List<CardComment>> fetchCommentsByCard(
          String cardGuid, int skip, int take) {
    ApiService oblezoService = api;
    // The API takes the page size before the offset, so take is passed ahead of skip; swapping
    // them would request the wrong page.
    Single single = oblezoService.getCardComments(cardGuid, take, skip)
        .map(responseToComments());
    Intrinsics.checkNotNullExpressionValue(single,
        "api.getCommentCard(cardG…vertResponseToComments())");
    return single;
  }

  private final Single<List<CardComment>> fetchCommentsByTask(
          String taskGuid, String cardGuid, int skip, int take) {
    ApiService oblezoService = api;
    Single single = oblezoService.getTaskComments(taskGuid, cardGuid, take, skip)
        .map(responseToComments());
    Intrinsics.checkNotNullExpressionValue(single,
        "api.getCommentTaskCard(t…vertResponseToComments())");
    return single;
  }

  private final Single<List<CardComment>> fetchCommentsByTraining(
          String trainingGuid, String cardGuid, int skip, int take) {
    ApiService oblezoService = api;
    Single single =
        oblezoService.getTrainingComments(trainingGuid, cardGuid, take, skip)
            .map(responseToComments());
    Intrinsics.checkNotNullExpressionValue(single,
        "api.getCommentTrainingCa…vertResponseToComments())");
    return single;
  }

  private final Single<List<CardComment>> fetchCommentsByTrainingTask(
          String taskGuid, String trainingGuid, String cardGuid, int skip, int take) {
    ApiService oblezoService = api;
    Single single =
        oblezoService.getTaskCardComments(taskGuid, trainingGuid, cardGuid, take, skip)
            .map(responseToComments());
    Intrinsics.checkNotNullExpressionValue(single,
        "api.getCommentTrainingTa…vertResponseToComments())");
    return single;
  }

  @Override
  public Single<List<CardComment>> getComments(
          String taskGuid, String trainingGuid, String cardGuid, int skip, int take) {
    Intrinsics.checkNotNullParameter(cardGuid, "cardGuid");

    // The null task and training guids choose the endpoint. Both set uses the training-task call,
    // only taskGuid the task call, only trainingGuid the training call, and neither the plain card
    // call. For example, taskGuid "t1" with trainingGuid null goes to fetchCommentsByTask.
    return taskGuid != null
            ? trainingGuid != null ? fetchCommentsByTrainingTask(taskGuid, trainingGuid, cardGuid,
                    skip, take) : fetchCommentsByTask(taskGuid, cardGuid, skip, take)
            : trainingGuid != null
                    ? fetchCommentsByTraining(trainingGuid, cardGuid, skip, take)
                    : fetchCommentsByCard(cardGuid, skip, take);
  }

  @Override
  public Completable saveComment(CardComment comment) {
    Intrinsics.checkNotNullParameter(comment, "comment");
    // Only the local cache is written; nothing is sent to the server.
    Completable completable = this.dao.insert(this.converter.encode(comment));
    Intrinsics.checkNotNullExpressionValue(completable,
        "dao.insert(converter.convert(comment))");
    return completable;
  }

  @Override
  public f_2<CommentStatisticItem> observeStatistics(BasicCard card) {
    Intrinsics.checkNotNullParameter(card, "card");
    String cardId = card.getGuid();
    Intrinsics.checkNotNullExpressionValue(cardId, "card.guid");
    String trainingId = card.getTrainingId();
    String taskId = card.getTaskId();

    // Emitted items carry this id, built from the card with no post id, rather than ids read back
    // from the row.
    CompositeId compositeId = new CompositeId(cardId, null, trainingId, taskId);

    // The DAO is queried with the literal "null" as post id and nullToString for training and
    // task, the same keys postComment$lambda$7 uses when incrementing counts.
    f_2 statistics = f_2.of(this.statisticsDao
        .observeStatistics(
            card.getGuid(), "null"
            , StringUtils.instance.nullToString(card.getTrainingId())
            , StringUtils.instance.nullToString(card.getTaskId()))
        .map(it -> observeStatistics$lambda$5(compositeId, it)));
    Intrinsics.checkNotNullExpressionValue(statistics,
        "statisticsDao.subscribeF\u2026t\n            )\n        }");
    return statistics;
  }

  @Override
  public Completable postComment(String postId, CardComment comment) {
    Intrinsics.checkNotNullParameter(postId, "guid");
    Intrinsics.checkNotNullParameter(comment, "comment");
    // The request body comes from CardCommentRequestMapper. postComment$lambda$7 is attached to
    // the server call to raise the local counts for the comment's entity.
    RequestCardCommentItem item = new CardCommentRequestMapper().encode(comment);
    ApiService api = this.api;

    Completable completable = api.postCardComment(postId, item)
        .m(() -> postComment$lambda$7(CommentRepositoryImpl.this, comment));
    Intrinsics.checkNotNullExpressionValue(completable,
        "api.postCardComment(guid…,\n            )\n        }");
    return completable;
  }

  @Override
  public void clearStatistics() {
    this.statisticsDao.deleteAll();
  }

  @Override
  public Single<List<CommentStatisticItem>> getStatistics(List<CompositeId> compositeIds) {
    Intrinsics.checkNotNullParameter(compositeIds, "compositeIds");
    Single single;
    // An empty id list short-circuits to an empty result without a network request.
    if (compositeIds.isEmpty()) {
      single = Single.just(CollectionsKt.emptyList());
      Intrinsics.checkNotNullExpressionValue(single, "{\n            Single.just(emptyList())\n        }");
    } else {
      // The ids are sent as a JSON string built from RequestCommentStatisticFilter.
      single = this.api
          .getCommentsStatistics(this.gson.toJson(RequestCommentStatisticFilter.Companion
              .fromCompositeIds(compositeIds)))
          .map(it -> getStatistics$lambda$9(it));
      Intrinsics.checkNotNullExpressionValue(single, "{\n            api.getCom\u2026              }\n        }");
    }
    return single;
  }

  @Override
  public Completable saveStatistics(List<CommentStatisticItem> commentStatistics) {
    Intrinsics.checkNotNullParameter(commentStatistics, "commentStatistics");
    // Rows are built eagerly when saveStatistics is called; only the DAO insert waits for
    // subscription.
    Collection collection = new ArrayList
        (CollectionsKt.collectionSizeOrDefault(commentStatistics, 10));
    Iterator iterator = commentStatistics.iterator();
    while (true) {
      if (!iterator.hasNext())
        break;
      CommentStatisticItem it =
          (CommentStatisticItem)iterator.next();
      int userCommentsCount = it.getUserCommentsCount();
      int totalCommentsCount = it.getTotalCommentsCount();
      String cardId = it.getCompositeId().getCardId();
      String postId = StringUtils.instance.nullToString(it.getCompositeId().getPostId());
      String trainingId = StringUtils.instance.nullToString(it.getCompositeId().getTrainingId());
      String taskId = StringUtils.instance.nullToString(it.getCompositeId().getTaskId());
      // CommentsStatisticsObject takes the total count before the user count, the reverse of
      // CommentStatisticItem; keep that order when editing.
      CommentsStatisticsObject item = new CommentsStatisticsObject(cardId, postId, trainingId, taskId, totalCommentsCount, userCommentsCount);
      collection.add(item);
    }
    List mapped = (List)collection;
    Completable completable =
        Completable.fromRunnable(() -> saveStatistics$lambda$13(CommentRepositoryImpl.this, mapped))
            .doOnError(CommentRepositoryImpl::saveStatistics$lambda$14);
    Intrinsics.checkNotNullExpressionValue(completable,
        "fromRunnable { statistic…istics: error\")\n        }");
    return completable;
  }

  private static final List mapComments$lambda$0(ResponseCardComments responseCardComments) {
    Intrinsics.checkNotNullParameter(responseCardComments, "responseCardComments");
    CardCommentResponseMapper mapper = new CardCommentResponseMapper();
    List data = responseCardComments.getData();
    return mapper.encodeAll(data);
  }

  /**
   * Decodes the DAO rows to CardComment and mutates each one in place by setting its author. The
   * Unit list built alongside is discarded, and the decoded list itself is returned.
   */
  private static final List attachAuthor$lambda$2(CommentRepositoryImpl this$0, List it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    List cardComments = this$0.converter.decodeAll(it);
    Intrinsics.checkNotNullExpressionValue(cardComments, "comments");
    Iterable $this$onEach$iv = cardComments;
    Collection destination$iv$iv = new ArrayList
        (CollectionsKt.collectionSizeOrDefault($this$onEach$iv, 10));
    Iterator iterator = $this$onEach$iv.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      Object item$iv$iv = iterator.next();
      CardComment it$iv =
          (CardComment)item$iv$iv;
      // getUserId is called once per comment and decodes the token each time. It returns null when
      // no token is stored, which leaves the author null.
      it$iv.setAuthor(this$0.tokenProvider.getUserId());
      Unit unit = Unit.INSTANCE;
      destination$iv$iv.add(unit);
    }
    return cardComments;
  }

  private static final CommentStatisticItem observeStatistics$lambda$5(
          CompositeId $compositeId, CommentsStatisticsObject it) {
    Intrinsics.checkNotNullParameter($compositeId, "$compositeId");
    Intrinsics.checkNotNullParameter(it, "it");
    // Argument order is user count, then total count.
    return new CommentStatisticItem($compositeId, it.getUserCommentsCount(),
        it.getTotalCommentsCount());
  }

  private static final void postComment$lambda$7(
          CommentRepositoryImpl this$0, CardComment $comment) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    CommentsStatisticsDao statisticsDao = this$0.statisticsDao;
    String guid = $comment.getEntityGuid();
    Intrinsics.checkNotNullExpressionValue(guid, "comment.entityGuid");
    // Increments the counts of the row keyed the same way as the lookup in observeStatistics.
    statisticsDao.incrementCommentCounts(
            guid, "null"
            , StringUtils.instance.nullToString($comment.getTrainingGuid())
            , StringUtils.instance.nullToString($comment.getTaskGuid()));
  }

  private static final List getStatistics$lambda$9(ResponseCommentsStatistics it) {
    Intrinsics.checkNotNullParameter(it, "it");
    Iterable $this$map$iv = (Iterable)it.getData();
    Collection destination$iv$iv = new ArrayList
        (CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
    Iterator iterator = $this$map$iv.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        List list = (List)destination$iv$iv;
        return list;
      }
      Object item$iv$iv =
          iterator.next();
      ResponseCommentsStatisticsItem it$iv =
          (ResponseCommentsStatisticsItem)item$iv$iv;
      // Post id is left null in items built from the server response.
      CompositeId compositeId = new CompositeId
          (it$iv.getCardId(), null, it$iv.getTrainingId(), it$iv.getTaskId());
      // totalCommentsCount1 starts at 0 and first serves as the default for the user count, then
      // is overwritten with the total, so a missing count becomes 0. For example, user null and
      // total 5 gives an item with user 0 and total 5.
      int totalCommentsCount1 = 0;
      Integer userCommentsValue = it$iv.getUserCommentsCount();
      int userCommentsCount = userCommentsValue != null ? (int)userCommentsValue :
          totalCommentsCount1;
      Integer totalCommentsValue = it$iv.getTotalCommentsCount();
      totalCommentsCount1 = totalCommentsValue != null ? (int)totalCommentsValue :
          totalCommentsCount1;
      destination$iv$iv.add(new CommentStatisticItem(compositeId, userCommentsCount,
          totalCommentsCount1));
    }
  }

  private static final void saveStatistics$lambda$13(CommentRepositoryImpl this$0, List $mapped) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($mapped, "$mapped");
    // Inserts the whole mapped list in one DAO call.
    this$0.statisticsDao.insertAll($mapped);
  }

  private static final void saveStatistics$lambda$14(Throwable it) {
    Logger.error(it, "storeCommentsStatistics: error");
  }
}
