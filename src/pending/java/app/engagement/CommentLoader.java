package app.engagement;

import cn.h_2;

import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.CompositeId;
import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.Commentable;
import com.oblezo.domain.entity.comments.CardComment;
import com.oblezo.domain.entity.training.TrainingCardItem;

import app.errors.ErrorCallback;

import storage.KeyValueStore;
import comments.CommentApi;

import ik.b_2;
import ik.d_2;
import ik.f_2;
import ik.n_2;
import ik.t_2;
import ik.x_2;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import mk.c_2;

public class CommentLoader {

    private final EnumSet<BasicCard.Type> commentableTypes = EnumSet.of(BasicCard.Type.SURVEY, BasicCard.Type.OPENQUESTION);

    private final KeyValueStore preferences;
    private final CommentApi commentApi;
    private final ErrorCallback statisticsRepo;
    private final AtomicBoolean inFlight = new AtomicBoolean(false);

    public CommentLoader(KeyValueStore preferences, CommentApi commentApi, ErrorCallback statisticsRepo) {
        this.preferences = preferences;
        this.commentApi = commentApi;
        this.statisticsRepo = statisticsRepo;
    }

    public b_2 loadStatistics(final List<TaskItem> items, final List<BasicCard> cards) {
        return buildPostCompositeIds(items, cards)
                .o(this::saveStatistics);
    }

    public b_2 loadTrainingStatistics(final List<TrainingCardItem> trainingCards) {
        return buildCardCompositeIds(trainingCards)
                .o(this::saveStatistics);
    }

    public f_2<CommentStatisticItem> getCommentStatistics(BasicCard card) {
        if (card instanceof Commentable && ((Commentable) card).isCommentsAllowed()) {
            return commentApi.fetchCardStatistics(card);
        }

        return f_2.o();
    }


    public void clearCache() {
        commentApi.clear();
    }

    private t_2<List<CommentStatisticItem>> buildPostCompositeIds(List<TaskItem> items, List<BasicCard> cards) {
        List<CompositeId> compositeIds = new ArrayList<>();

        Set<String> cardGuids = new HashSet<>();

        for (BasicCard card : cards) {
            if (commentableTypes.contains(card.getCardType())) {
                cardGuids.add(card.getGuid());
            }
        }

        for (TaskItem item : items) {
            if (item.getType() == TaskItem.Type.POST) {
                if (cardGuids.contains(item.getEntityId())) {
                    compositeIds.add(new CompositeId(item.getEntityId(), null, null, item.getGuid()));
                }
            }
        }

        return commentApi.fetchStatistics(compositeIds);
    }

    public t_2<List<CommentStatisticItem>> buildCardCompositeIds(List<TrainingCardItem> trainingCards) {
        List<CompositeId> compositeIds = new ArrayList<>();

        // build comment ids to load statistics
        for (TrainingCardItem item : trainingCards) {
            final BasicCard card = item.getCard();
            // check card type supports comments
            if (card != null && commentableTypes.contains(card.getCardType())) {
                CompositeId id = new CompositeId(card.getGuid(), card.getPostId(), card.getTrainingId(), card.getTaskId());
                compositeIds.add(id);
            }
        }

        return commentApi.fetchStatistics(compositeIds);
    }

    public b_2 postNewComment(String categoryId, String guid, String taskId, String postId, String content) {
        final CardComment comment = new CardComment(content, postId, categoryId, guid, taskId);
        return commentApi.submitNewComment(comment);
    }

    public n_2<List<CardComment>> observeComments(String categoryId, String guid, String taskId) {
        return commentApi.fetchComments(categoryId, guid, taskId, 20, 0)
                .f(this::saveLastPage)
                .i(statisticsRepo::accept)
                .q(n_2::o0)
                .y0(new ArrayList<>(0));
    }

    public n_2<List<CardComment>> loadComments(String categoryId, String guid, String taskId) {
        return t_2.r(this::nextPageNumber).n(page -> this.fetchCommentsPage(categoryId, guid, taskId, page)).q(n_2::o0)
                .y0(new ArrayList<>(0));
    }

    private x_2 fetchCommentsPage(String trainingId, String cardId, String taskGuid, Integer page) {
        return commentApi
                .fetchComments(trainingId, cardId, taskGuid, 20, 20 * page)
                .f(comments -> saveCommentPage(page, comments));
    }

    public t_2<List<CommentStatisticItem>> loadFeedStatistics(List<FeedItem> items) {
        List<CompositeId> compositeIds = new ArrayList<>();

        for (FeedItem item : items) {
            if (commentableTypes.contains(item.getContentType())) {
                compositeIds.add(new CompositeId(item.getCardGuid(), item.getGuid(), null, null));
            }
        }

        return commentApi.fetchStatistics(compositeIds);
    }

    private x_2 postComment(CardComment comment) {
        return commentApi.submitComment(comment.getEntityGuid(), comment).y(CommentLoader::ignoreNotFound).f(t_2.t(comment.getEntityGuid()));
    }

    public b_2 loadMoreComments() {
        if (inFlight.get()) {
            return b_2.g();
        }

        inFlight.getAndSet(true);
        return loadNextComments();
    }

    private b_2 loadNextComments() {
        return commentApi
                .pendingPages()
                .g(this::markLoading)
                .m(n_2::e0)
                .a0(this::postComment)
                .a1()
                .o(commentApi::saveStatistics)
                .l(this::clearLoading);
    }

    private void markLoading(c_2 disposable) {
        inFlight.getAndSet(true);
    }


    private void clearLoading() {
        inFlight.set(false);
    }

    private Integer nextPageNumber() {
        Integer lastPage = preferences.get("com.activeleartn.last_comments_page", Integer.class);
        Objects.requireNonNull(lastPage);
        return lastPage + 1;
    }

    private void saveCommentPage(Integer page, List comments) {
        // save page
        preferences.put("com.activeleartn.last_comments_page", page);
    }

    private void saveLastPage(List list) {
        // reset to the first page
        preferences.put("com.activeleartn.last_comments_page", 0);
    }

    private static d_2 ignoreNotFound(Throwable throwable) {
        if (throwable instanceof h_2) {
            h_2 e = (h_2) throwable;
            if (e.a() == 404) {
                return b_2.g();
            }
        }

        return b_2.r(throwable);
    }

    public b_2 saveStatistics(List<CommentStatisticItem> statistics) {
        if (statistics != null && !statistics.isEmpty()) {
            return commentApi.storeStatistics(statistics);
        }
        return b_2.g();
    }
}
