/*
 * Backs LandingActivity by turning a deep-link string into navigation, exposing the unseen-notice
 * count and a stream of deep-link error reasons, reading and clearing the push setting, and
 * uploading avatars. openDeepLink hands the string to the resolver, and resolveDeepLink then picks
 * a handler by the content's type. Each handler syncs or loads its data through a repository
 * first, and only then asks the inherited repository to show a tab and open the item. Failures in
 * that chain are published to messageSubject, which the activity observes. Construction also
 * starts one notices load.
 */
package com.oblezo.delivery.screens.landing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import blocking.BlockReason;

import com.oblezo.data.api.responses.DeepLinkContent;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;

import app.content.CategoryType;
import app.content.DeeplinkErrorMapper;

import app.data.DeepLinkResolver;

import app.engagement.DuelGameRepository;
import app.engagement.FeedRepository;
import app.engagement.NotificationInteractor;
import app.engagement.ProfileInteractor;
import app.engagement.TrainingLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LandingViewModel extends SkillcupViewModel {
    private final DuelGameRepository duelRepository;
    private final TrainingLoader trainingRepository;
    private final FeedRepository feedRepository;
    private final NotificationInteractor configRepository;
    private final ProfileInteractor settingsRepository;
    /**
     * configRepository and notificationRepository share a type: the first loads the notice page at
     * construction, and the second supplies the badge count.
     */
    private final NotificationInteractor notificationRepository;

    /**
     * Not final, so tests can replace the resolver after construction.
     */
    @VisibleForTesting
    DeepLinkResolver deepLinkRepository;
    /**
     * Created with the field, so the activity can subscribe before openDeepLink runs.
     */
    private final il.b_2<BlockReason> messageSubject = il.b_2.g1();

    public LandingViewModel(@NonNull TrainingLoader trainingRepository,
                            @NonNull FeedRepository feedRepository,
                            @NonNull DuelGameRepository duelRepository,
                            @NonNull ProfileInteractor settingsRepository,
                            @NonNull NotificationInteractor notificationRepository,
                            @NonNull DeepLinkResolver deepLinkRepository,
                            @NonNull NotificationInteractor configRepository) {
        this.trainingRepository = trainingRepository;
        this.feedRepository = feedRepository;
        this.duelRepository = duelRepository;
        this.settingsRepository = settingsRepository;
        this.notificationRepository = notificationRepository;
        this.deepLinkRepository = deepLinkRepository;
        this.configRepository = configRepository;

        // Called last, after configRepository is assigned, because the load uses it.
        fetchInitialConfig();
    }

    /**
     * The switch on strings is case-sensitive. Only 'post', 'duel', 'category' and 'training' are
     * recognised; null or any other value, including 'Post', gives DISABLE, which resolveDeepLink
     * maps to no handler.
     */
    private CategoryType parseCategoryType(@NonNull DeepLinkContent deepLinkContent) {
        if (deepLinkContent.getType() == null) {
            return CategoryType.DISABLE;
        }
        switch (deepLinkContent.getType()) {
            case "post":
                return CategoryType.POST;
            case "duel":
                return CategoryType.DUEL;
            case "category":
                return CategoryType.TRAINING_CATEGORY;
            case "training":
                return CategoryType.TRAINING;
            default:
                return CategoryType.DISABLE;
        }
    }

    private static void noOp() {
    }

    private void reportError(Throwable throwable) {
        // Hands the failure together with messageSubject to the mapper, so any reason it publishes
        // reaches the activity's message subscription.
        DeeplinkErrorMapper.companion.handleDeeplinkError(throwable, messageSubject);
    }

    private void openDuelCard(DuelCard card) {
        // Shows the duels tab before opening the card, which is marked as coming from a deep link.
        repository.showDuels();
        repository.openDuel(card, BaseNavigationActivity.NavigationSection.DEEP_LINK);
    }

    private void openFeedItem(FeedDataItem item) {
        // The feed tab is shown even when the item has no basic card, and then nothing else opens.
        repository.showFeed();
        if (item.getBasicCard() != null) {
            final BasicCard card = item.getBasicCard();
            // Longread, test, exam, case, photomark and timeline cards open the details screen;
            // every other type opens the card itself, with null for the first two arguments.
            switch (card.getType()) {
                case LONGREAD:
                case TEST:
                case EXAM:
                case CASE:
                case PHOTOMARK:
                case TIMELINE:
                    repository.openFeedDetails(item.getGuid(), item.getBasicCard());
                    break;
                default:
                    repository.openFeedCard(null, null, item.getGuid(), card, BaseNavigationActivity.NavigationSection.DEEP_LINK);
                    break;
            }
        }
    }

    private void openMelmeVio(MelmeVio category) {
        repository.showTraining();
        repository.openMelmeVio(category);
    }

    private ik.d_2 loadCategoryThenOpen(List<MelmeVio> categories) {
        // Only the first category returned is used: its position is set to -1 and openMelmeVio is
        // chained after its trainings load, while an empty list opens nothing.
        if (!categories.isEmpty()) {
            final MelmeVio category = categories.get(0);
            category.setPosition(-1);
            return trainingRepository.loadCategoryTrainings(categories.get(0))
                    .l(() -> openMelmeVio(category));
        }
        return ik.b_2.g();
    }

    private void openTrainingItem(String guid) {
        final TrainingItem item = trainingRepository.getTraining(guid);
        // A guid with no training opens nothing.
        if (item != null) {
            repository.showTraining();
            repository.openTraining(null, item);
        }
    }

    private static void onNoticesLoaded() {
    }

    /** A failure the screen shows (as its result: a status or a message). */
    private void handleError(Throwable throwable) {
        postResult(mapError(throwable));
    }

    private ik.b_2 resolveDeepLink(@NonNull DeepLinkContent deepLinkContent) {
        final CategoryType categoryType = parseCategoryType(deepLinkContent);
        // For example, content of type 'duel' sends its id to openDuelById, and type 'category'
        // sends it to openCategoryById.
        switch (categoryType) {
            case POST:
                return openPostById(deepLinkContent.getId());
            case TRAINING_CATEGORY:
                return openCategoryById(deepLinkContent.getId());
            case TRAINING:
                return openTrainingById(deepLinkContent.getId());
            case DUEL:
                return openDuelById(deepLinkContent.getId());
            case DISABLE:
            default:
                return ik.b_2.g();
        }
    }

    private ik.b_2 openDuelById(String guid) {
        // Syncs the single duel card first, then fetches that card and opens it.
        final List<String> guids = new ArrayList<>(1);
        guids.add(guid);
        return duelRepository.syncCardsForIds(guids)
                .e(duelRepository.fetchCardMaybe(guid))
                .h(this::openDuelCard)
                .q();
    }

    private ik.b_2 openPostById(String guid) {
        // Loads the feed card, then the feed data item, and opens the item when that load
        // succeeds.
        return ik.b_2.of(feedRepository.loadFeedCard(guid))
                .e(feedRepository.loadFeedDataItem(guid)
                        .doOnSuccess(this::openFeedItem)
                )
                .q();
    }

    private ik.b_2 openCategoryById(String guid) {
        return trainingRepository.getCategoriesByGuids(Collections.singletonList(guid))
                .o(this::loadCategoryThenOpen);
    }

    private ik.b_2 openTrainingById(String guid) {
        // Syncs progress for this one training before openTrainingItem reads it.
        return trainingRepository.syncProgressItem(Collections.singletonList(guid))
                .m(() -> openTrainingItem(guid));
    }

    /**
     * Loads the first page of notices
     */
    private void fetchInitialConfig() {
        // Uses the current locale's language; success does nothing, and failures go through
        // handleError.
        addDisposable(configRepository.loadNotificationsPage(0, 1, Locale.getDefault().getLanguage(), false)
                .D(hl.a_2.c())
                .v(hl.a_2.c())
                .B(LandingViewModel::onNoticesLoaded, this::handleError));
    }

    public void disablePushPrompt() {
        // Sets the push setting to false; the activity calls this right after showing the
        // disable-push dialog.
        settingsRepository.setPushEnabled(Boolean.FALSE);
    }

    il.b_2<BlockReason> getMessageStream() {
        return messageSubject;
    }

    ik.f_2<Integer> getBadgeCount() {
        // Supplies the count that the activity shows on the notice-tab badge.
        return notificationRepository.observeUnseenCount();
    }

    void trackScreenView() {
        repository.trackScreen();
    }

    void openDeepLink(String uri) {
        // Success needs no action, because the handlers navigate as a side effect; failures go
        // through reportError to messageSubject.
        addDisposable(deepLinkRepository.resolveLink(uri)
                .G(hl.a_2.c())
                .x(hl.a_2.c())
                .o(this::resolveDeepLink)
                .B(LandingViewModel::noOp, this::reportError)
        );
    }

    public boolean isPushEnabled() {
        // The activity reads this to decide whether to show the disable-push dialog.
        return settingsRepository.isEnabled();
    }


    /**
     * Called by the activity with the URI of a successful crop.
     */
    void uploadAvatar(@NonNull Uri uri, Context context) {
        addDisposable(settingsRepository.uploadImage(uri, context)
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .z()
        );
    }
}
