/*
 * Fetches, caches and posts comments and comment statistics for cards, feed items and training
 * cards through the comment repository, with key/value preferences remembering the last comment
 * page. The statistics builders turn only SURVEY and OPENQUESTION content into CompositeId lists,
 * fetch statistics for them and, via saveStatistics, store non-empty results. Comment paging needs
 * observeComments to run before loadComments, since it stores page 0, which loadComments reads
 * back and moves forward. loadMoreComments uses an AtomicBoolean to keep a second upload of stored
 * comments from starting while one is in flight.
 */
package app.engagement;

import retrofit2.HttpException;

import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.CompositeId;
import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.TaskItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.Commentable;
import com.oblezo.domain.entity.comments.CardComment;
import com.oblezo.domain.entity.training.TrainingCardItem;

import app.errors.ErrorCallback;

import app.prefs.KeyValueStore;
import app.comments.CommentRepository;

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

    /**
     * Only these two card types are turned into CompositeIds by buildPostCompositeIds,
     * buildCardCompositeIds and loadFeedStatistics, so cards of any other type never get
     * statistics loaded.
     */
    private final EnumSet<BasicCard.Type> commentableTypes = EnumSet.of(BasicCard.Type.SURVEY, BasicCard.Type.OPENQUESTION);

    private final KeyValueStore preferences;
    private final CommentRepository commentApi;
    private final ErrorCallback statisticsRepo;
    /**
     * True from loadMoreComments until clearLoading runs at the end of loadNextComments; while
     * true, loadMoreComments returns b_2.g() without starting another chain.
     */
    private final AtomicBoolean inFlight = new AtomicBoolean(false);

    public CommentLoader(KeyValueStore preferences, CommentRepository commentApi, ErrorCallback statisticsRepo) {
        this.preferences = preferences;
        this.commentApi = commentApi;
        this.statisticsRepo = statisticsRepo;
    }

    /**
     * Builds ids from the task posts and cards, then hands the fetched statistics to
     * saveStatistics, which skips storing when the list is null or empty.
     */
    public b_2 loadStatistics(final List<TaskItem> items, final List<BasicCard> cards) {
        return buildPostCompositeIds(items, cards)
                .o(this::saveStatistics);
    }

    public b_2 loadTrainingStatistics(final List<TrainingCardItem> trainingCards) {
        return buildCardCompositeIds(trainingCards)
                .o(this::saveStatistics);
    }

    /**
     * A card gets the repository's statistics stream only if it implements Commentable and allows
     * comments; any other card, including a Commentable with comments disabled, gets f_2.o()
     * instead.
     */
    public f_2<CommentStatisticItem> getCommentStatistics(BasicCard card) {
        if (card instanceof Commentable && ((Commentable) card).isCommentsAllowed()) {
            return commentApi.observeStatistics(card);
        }

        return f_2.o();
    }


    public void clearCache() {
        commentApi.clearStatistics();
    }

    /**
     * A task item is kept only if it is a POST whose entityId equals the guid of a SURVEY or
     * OPENQUESTION card, e.g. cards {c1: SURVEY, c2: other} and posts with entityIds c1 and c2
     * give one id (c1, null, null, post guid).
     */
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

        return t_2.of(commentApi.getStatistics(compositeIds));
    }

    /**
     * Each id holds card guid, post id, training id and task id taken from the card itself; items
     * whose card is null are skipped instead of throwing.
     */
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

        return t_2.of(commentApi.getStatistics(compositeIds));
    }

    /**
     * The arguments are passed to CardComment in a different order than this method receives them
     * (content, postId, categoryId, guid, taskId), so callers must keep this mapping when changing
     * either signature.
     */
    public b_2 postNewComment(String categoryId, String guid, String taskId, String postId, String content) {
        final CardComment comment = new CardComment(content, postId, categoryId, guid, taskId);
        return b_2.of(commentApi.saveComment(comment));
    }

    /**
     * Always requests the first 20 comments (offset 0) and stores page 0 through saveLastPage, so
     * a later loadComments continues from page 1; errors are passed to statisticsRepo.accept.
     */
    public n_2<List<CardComment>> observeComments(String categoryId, String guid, String taskId) {
        return t_2.of(commentApi.getComments(categoryId, guid, taskId, 0, 20))
                .f(this::saveLastPage)
                .i(statisticsRepo::accept)
                .q(n_2::o0)
                .y0(new ArrayList<>(0));
    }

    /**
     * The page number is computed lazily by nextPageNumber when the chain runs, so it reflects the
     * last page stored by observeComments or an earlier loadComments call.
     */
    public n_2<List<CardComment>> loadComments(String categoryId, String guid, String taskId) {
        return t_2.r(this::nextPageNumber).n(page -> this.fetchCommentsPage(categoryId, guid, taskId, page)).q(n_2::o0)
                .y0(new ArrayList<>(0));
    }

    /**
     * Offset is 20 times the page number with a fixed limit of 20, e.g. page 2 requests comments
     * 40 to 59; after the fetch the page number is stored so the next call asks for page 3.
     */
    private x_2 fetchCommentsPage(String trainingId, String cardId, String taskGuid, Integer page) {
        return t_2.of(commentApi
                .getComments(trainingId, cardId, taskGuid, 20 * page, 20))
                .f(comments -> saveCommentPage(page, comments));
    }

    /**
     * Feed ids put the feed item's guid in the second CompositeId slot, which
     * buildCardCompositeIds fills with the card's post id, and leave training and task ids null.
     */
    public t_2<List<CommentStatisticItem>> loadFeedStatistics(List<FeedItem> items) {
        List<CompositeId> compositeIds = new ArrayList<>();

        for (FeedItem item : items) {
            if (commentableTypes.contains(item.getContentType())) {
                compositeIds.add(new CompositeId(item.getCardGuid(), item.getGuid(), null, null));
            }
        }

        return t_2.of(commentApi.getStatistics(compositeIds));
    }

    /**
     * Posts the comment under its entity guid and continues with that guid; a 404 from the server
     * is turned by ignoreNotFound into the same result as success, so the guid still reaches the
     * later deleteByIds step.
     */
    private x_2<String> postComment(CardComment comment) {
        return b_2.of(commentApi.postComment(comment.getEntityGuid(), comment)).y(CommentLoader::ignoreNotFound).f(t_2.t(comment.getEntityGuid()));
    }

    /**
     * The get and the set are two separate calls, so the check alone does not stop two threads
     * that both read false; markLoading sets the flag again once the chain is subscribed.
     */
    public b_2 loadMoreComments() {
        if (inFlight.get()) {
            return b_2.g();
        }

        inFlight.getAndSet(true);
        return loadNextComments();
    }

    /**
     * Reads every stored comment from the repository, posts each one through postComment, passes
     * the resulting guids to deleteByIds and finally clears the in-flight flag through
     * clearLoading.
     */
    private b_2 loadNextComments() {
        return commentApi
                .getAllComments()
                .g(this::markLoading)
                .m(n_2::e0)
                .a0(this::postComment)
                .a1()
                .o(commentApi::deleteByIds)
                .l(this::clearLoading);
    }

    private void markLoading(c_2 disposable) {
        inFlight.getAndSet(true);
    }


    /**
     * Must run when the chain ends; if it were skipped, every later loadMoreComments call would
     * return b_2.g() and stored comments would never be uploaded again.
     */
    private void clearLoading() {
        inFlight.set(false);
    }

    /**
     * Throws NullPointerException when no page has been stored under this key yet, so
     * observeComments (or saveCommentPage) must have written one before loadComments runs.
     */
    private Integer nextPageNumber() {
        Integer lastPage = preferences.getObject("com.activeleartn.last_comments_page", Integer.class);
        Objects.requireNonNull(lastPage);
        return lastPage + 1;
    }

    /**
     * Only the page number is stored; the fetched comments are not used here.
     */
    private void saveCommentPage(Integer page, List comments) {
        // save page
        preferences.putObject("com.activeleartn.last_comments_page", page);
    }

    /**
     * Writes 0 whatever list was fetched, so the next nextPageNumber returns 1.
     */
    private void saveLastPage(List list) {
        // reset to the first page
        preferences.putObject("com.activeleartn.last_comments_page", 0);
    }

    /**
     * Only an HttpException with status 404 is mapped to b_2.g(); every other error, including
     * other HTTP codes, is passed on through b_2.r.
     */
    private static d_2 ignoreNotFound(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            if (e.code() == 404) {
                return b_2.g();
            }
        }

        return b_2.r(throwable);
    }

    /**
     * A null or empty list skips the repository write and returns b_2.g(), the same value used for
     * nothing to do elsewhere in this class.
     */
    public b_2 saveStatistics(List<CommentStatisticItem> statistics) {
        if (statistics != null && !statistics.isEmpty()) {
            return b_2.of(commentApi.saveStatistics(statistics));
        }
        return b_2.g();
    }
}
