/*
 * Declares comment operations for cards: reading comments from the local cache or from the server
 * in pages, saving and posting comments, and deleting cached ones. It also covers fetching,
 * storing, observing and clearing per-card comment statistics keyed by CompositeId. Every
 * operation except clearStatistics returns a reactive type.
 */
package app.comments;

import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.CompositeId;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.comments.CardComment;

import io.reactivex.Completable;
import io.reactivex.Single;
import ik.f_2;
import ik.j_2;

import java.util.List;

public interface CommentRepository {

  j_2<List<CardComment>> getAllComments();

  void clearStatistics();

  Single<List<CommentStatisticItem>> getStatistics(List<CompositeId> compositeIds);

  Single<List<CardComment>> getComments(
          String taskGuid,
          String trainingGuid,
          String cardGuid,
          int skip,
          int take);

  Completable saveComment(CardComment comment);

  Completable postComment(String cardGuid, CardComment comment);

  f_2<CommentStatisticItem> observeStatistics(BasicCard card);

  Completable saveStatistics(List<CommentStatisticItem> commentStatistics);

  Completable deleteByIds(List<String> cardUuids);

}
