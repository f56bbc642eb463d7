/*
 * Turns an incoming link into an opened screen or an error. resolve asks the resolver whether it
 * supports the link. If it does, the link is resolved to content whose type string picks one of
 * four fetch-and-open chains: duel, post, training category or training. If it does not, the link
 * and source name go to the study store's handleLink. Each open helper calls d(true) on
 * loadingSubject, and failures of the resolve chain pass through DeeplinkErrorMapper into
 * errorSubject. resolve and onCleared share the disposables field: resolve calls d on it before
 * adding a new chain with b.
 */
package app.deeplink;

import androidx.lifecycle.ViewModel;

import com.oblezo.data.api.responses.DeepLinkContent;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;

import blocking.BlockReason;

import app.engagement.DuelGameRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.FeedRepository;
import app.engagement.TrainingLoader;

import java.util.ArrayList;
import java.util.List;

import app.content.CategoryType;
import app.content.DeeplinkErrorMapper;

import app.data.DeepLinkResolver;

import xl.k_2;

public final class DeepLinkViewModel extends ViewModel {
    private final DeepLinkResolver deepLinkRepository;
    private final DuelGameRepository duelsInteractor;
    private final ForwardingStudyStore eventHubInteractor;
    private final FeedRepository feedInteractor;
    private final TrainingLoader trainingInteractor;
    /**
     * Holds the chain started by resolve; it is cleared both on each new resolve call and in
     * onCleared.
     */
    private final mk.b_2 disposables = new mk.b_2();
    /**
     * Receives what DeeplinkErrorMapper produces from a failed resolve chain; exposed through
     * getErrorSubject and deepErrors.
     */
    private final il.b_2<BlockReason> errorSubject;
    /**
     * Every handled path calls d(true) on this, including paths that open nothing, such as an
     * empty category list or a missing training.
     */
    private final il.a_2<Boolean> loadingSubject;

    public DeepLinkViewModel(DeepLinkResolver deepLinkRepository, DuelGameRepository duelsInteractor,
                             ForwardingStudyStore eventHubInteractor, FeedRepository feedInteractor,
                             TrainingLoader trainingInteractor) {

        super();
        k_2.g(deepLinkRepository, "deepLinkRepository");
        k_2.g(duelsInteractor, "duelsInteractor");
        k_2.g(eventHubInteractor, "eventHubInteractor");
        k_2.g(feedInteractor, "feedInteractor");
        k_2.g(trainingInteractor, "trainingInteractor");
        this.deepLinkRepository = deepLinkRepository;
        this.duelsInteractor = duelsInteractor;
        this.eventHubInteractor = eventHubInteractor;
        this.feedInteractor = feedInteractor;
        this.trainingInteractor = trainingInteractor;

        il.b_2<BlockReason> errors = il.b_2.g1();
        k_2.f(errors, "create<DeepLinkError>()");
        this.errorSubject = errors;

        il.a_2<Boolean> loading = il.a_2.g1();
        k_2.f(loading, "create<Boolean>()");
        this.loadingSubject = loading;
    }

    /**
     * Matching is exact and case-sensitive, so "duel" gives DUEL but "Duel" gives DISABLE. A null
     * type also yields DISABLE, because the switch is skipped when the type is null.
     */
    private final CategoryType resolveContentType(DeepLinkContent $this$resolveContentType) {
        CategoryType categoryType = CategoryType.DISABLE;

        if ($this$resolveContentType.getType() != null) {
            switch ($this$resolveContentType.getType()) {
                case "category":
                    categoryType = CategoryType.TRAINING_CATEGORY;
                    break;
                case "training":
                    categoryType = CategoryType.TRAINING;
                    break;
                case "duel":
                    categoryType = CategoryType.DUEL;
                    break;
                case "post":
                    categoryType = CategoryType.POST;
                    break;
                default:
                    categoryType = CategoryType.DISABLE;
            }
        }

        return categoryType;
    }

    /**
     * Static and given the view model explicitly so the lambda in resolve can call it. It hands
     * the error and errorSubject to the mapper, which decides what is pushed.
     */
    private static final void handleError(DeepLinkViewModel this$0, Throwable throwable) {
        k_2.g(this$0, "this$0");
        k_2.g(throwable, "throwable");
        DeeplinkErrorMapper.companion.handleDeeplinkError(throwable, this$0.errorSubject);
    }

    /**
     * For the four known types, the id is read and passed to k_2.d before the fetch is chosen.
     * DISABLE falls to the default ik.b_2.g(). A link typed, say, "video" therefore opens nothing
     * and never calls d(true) on loadingSubject.
     */
    private final ik.b_2 buildLinkCompletable(DeepLinkContent $this$buildLinkCompletable) {
        ik.b_2 completable;
        switch (resolveContentType($this$buildLinkCompletable)) {
            case DUEL:
                String id = $this$buildLinkCompletable.getId();
                k_2.d(id);
                completable = this.fetchDuelAndOpen(id);
                break;
            case POST:
                id = $this$buildLinkCompletable.getId();
                k_2.d(id);
                completable = this.fetchPostAndOpen(id);
                break;
            case TRAINING_CATEGORY:
                id = $this$buildLinkCompletable.getId();
                k_2.d(id);
                completable = this.fetchCategoryAndOpen(id);
                break;
            case TRAINING:
                id = $this$buildLinkCompletable.getId();
                k_2.d(id);
                completable = this.fetchTrainingAndOpen(id);
                break;
            default:
                completable = ik.b_2.g();
                k_2.f(completable, "complete()");
        }

        return completable;
    }

    /**
     * The single id is wrapped in a one-element list for syncCardsForIds. fetchCardMaybe(duelId)
     * is called right away while the chain is built, and only its returned value is chained after
     * the sync. Each card it yields goes to openDuel.
     */
    private final ik.b_2 fetchDuelAndOpen(final String duelId) {
        List ids = new ArrayList(1);
        ids.add(duelId);

        final DeepLinkViewModel viewModel = this;

        ik.b_2 completable = this.duelsInteractor.syncCardsForIds(ids)
                .e(this.duelsInteractor.fetchCardMaybe(duelId)).h(
                        card -> openDuel(viewModel, card)).q();
        k_2.f(completable, "duelsInteractor.fetchDue\u2026         .ignoreElement()");
        return completable;
    }

    /**
     * Calls d(true) first, then opens the card in the DEEP_LINK navigation section.
     */
    private static final void openDuel(DeepLinkViewModel this$0, DuelCard card) {
        k_2.g(this$0, "this$0");
        k_2.g(card, "card");
        this$0.loadingSubject.d(true);
        this$0.eventHubInteractor.openDuelCard(card, BaseNavigationActivity.NavigationSection.DEEP_LINK);
    }

    private final ik.b_2 fetchPostAndOpen(final String postId) {

        final DeepLinkViewModel viewModel = this;

        // Both loadFeedCard and loadFeedDataItem are called as soon as this method runs. Items
        // from the wrapped item source go to openFeedItem. A Throwable from that source goes to
        // onFeedError, not handleError, so it reaches loadingSubject but nothing is sent to
        // errorSubject.
        ik.b_2 completable = ik.b_2.of(this.feedInteractor.loadFeedCard(postId)).e(new ik.j_2<>(this.feedInteractor.loadFeedDataItem(postId))
                .h(
                        item -> openFeedItem(viewModel, item)).f(
                        error -> onFeedError(viewModel, error))).q();
        k_2.f(completable, "feedInteractor.fetchFeed\u2026         .ignoreElement()");
        return completable;
    }

    private static final void openFeedItem(final DeepLinkViewModel this$0, FeedDataItem feedDataItem) {
        k_2.g(this$0, "this$0");
        k_2.g(feedDataItem, "feedDataItem");
        this$0.loadingSubject.d(true);
        // d(true) has already been called above, so a feed item with no basic card still reaches
        // loadingSubject but opens nothing.
        if (feedDataItem.getBasicCard() != null) {
            BasicCard card = feedDataItem.getBasicCard();
            if (card != null) {
                BasicCard.Type type = card.getType();
                if (type != null) {
                    // A TEST, EXAM, LONGREAD, TIMELINE, PHOTOMARK or CASE card goes to showCard
                    // with the item's guid. The return then skips the openCard fallback below, so
                    // a LONGREAD card is shown once and never also opened.
                    switch (type) {
                        case TEST:
                        case EXAM:
                        case LONGREAD:
                        case TIMELINE:
                        case PHOTOMARK:
                        case CASE:
                            this$0.eventHubInteractor.showCard(feedDataItem.getGuid(), feedDataItem.getBasicCard());
                            return;
                        default:
                            break;
                    }
                }
                // Any other card type, or none, opens as a post
                this$0.eventHubInteractor.openCard(null, null, feedDataItem.getGuid(), card,
                        BaseNavigationActivity.NavigationSection.DEEP_LINK);
            }
        }
    }

    /**
     * The throwable is ignored; only d(true) is called.
     */
    private static final void onFeedError(DeepLinkViewModel this$0, Throwable throwable) {
        k_2.g(this$0, "this$0");
        this$0.loadingSubject.d(true);
    }


    private final ik.b_2 fetchCategoryAndOpen(final String categoryId) {

        final DeepLinkViewModel viewModel = this;

        // The id is wrapped by ml.l_2.b, and the category lookup result is passed to openCategory,
        // whose return value continues the chain.
        ik.b_2 completable = this.trainingInteractor.getCategoriesByGuids(
                ml.l_2.b(categoryId)).o(
                list -> openCategory(viewModel, list)
        );

        k_2.f(completable, "trainingInteractor.fetch\u2026.complete()\n            }");
        return completable;
    }

    private static final ik.d_2 openCategory(final DeepLinkViewModel this$0, List categoryList) {
        k_2.g(this$0, "this$0");
        k_2.g(categoryList, "categoryList");

        // Only the first category is used. Its position is set to -1 before it is opened, and the
        // same item is then passed to loadCategoryTrainings. Both branches call d(true); an empty
        // list just ends with ik.b_2.g().
        if (!categoryList.isEmpty()) {

            MelmeVio category = (MelmeVio) categoryList.get(0);
            category.setPosition(-1);

            this$0.loadingSubject.d(true);
            this$0.eventHubInteractor.openMelmeVio(category);

            return this$0.trainingInteractor.loadCategoryTrainings((MelmeVio) categoryList.get(0));

        } else {
            this$0.loadingSubject.d(true);
            return ik.b_2.g();
        }
    }

    private final ik.b_2 fetchTrainingAndOpen(final String trainingId) {

        final DeepLinkViewModel viewModel = this;

        // The lambda after syncProgressItem takes no input, so openTraining looks the training up
        // by id itself.
        ik.b_2 completable = this.trainingInteractor.syncProgressItem(
                ml.l_2.b(trainingId)).m(
                () -> { openTraining(viewModel, trainingId);
        });
        k_2.f(completable, "trainingInteractor.fetch\u2026          }\n            }");
        return completable;
    }

    private static final void openTraining(DeepLinkViewModel this$0, String trainingId) {
        k_2.g(this$0, "this$0");
        k_2.g(trainingId, "$trainingId");

        // If getTraining returns null, only d(true) is called and no training is opened.
        TrainingItem trainingItem = this$0.trainingInteractor.getTraining(trainingId);

        this$0.loadingSubject.d(true);
        if (trainingItem != null) {
            this$0.eventHubInteractor.openTrainingItem(null, trainingItem);
        }
    }

    /** The errors the screen shows (what blocks the link's content). */
    public final il.b_2<BlockReason> deepErrors() {
        return getErrorSubject();
    }

    /** Emits once the link was handled (the content opened or the error shown): the screen closes. */
    public final il.a_2<Boolean> closeRequests() {
        return getLoadingSubject();
    }

    /**
     * Passes both arguments to resolve unchanged.
     */
    public final void resolveDeepLink(String link, String sourceName) {
        resolve(link, sourceName);
    }

    public final il.b_2<BlockReason> getErrorSubject() {
        return this.errorSubject;
    }

    public final il.a_2<Boolean> getLoadingSubject() {
        return this.loadingSubject;
    }

    public final void resolve(final String link, final String sourceName) {
        k_2.g(link, "link");

        // Clears the chain of any earlier link before a new one starts.
        this.disposables.d();
        // Unsupported links never reach the resolver. They go straight to handleLink, and d(true)
        // follows immediately.
        if (this.deepLinkRepository.isSupportedUrl(link)) {

            final DeepLinkViewModel viewModel = this;

            // hl.a_2.c() is passed to both G and x. Each resolved content becomes the chain built
            // by buildLinkCompletable. The completion action is empty, so a success is reported
            // only by the open helpers' own d(true) calls, and a throwable goes to handleError.
            this.disposables.b(this.deepLinkRepository.resolveLink(link).G(hl.a_2.c()).x(
                    hl.a_2.c()).o(
                            deepLinkContent -> buildLinkCompletable(deepLinkContent)).B(
                                    ()-> {},
                                    throwable -> handleError(viewModel, throwable)));
        } else {
            this.eventHubInteractor.handleLink(link, sourceName);
            this.loadingSubject.d(true);
        }

    }

    @Override
    protected void onCleared() {
        // Calls d on the disposables before the superclass clean-up.
        this.disposables.d();
        super.onCleared();
    }
}
