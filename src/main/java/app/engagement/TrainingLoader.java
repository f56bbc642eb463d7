/*
 * Loads training categories, trainings, progress and cards from the training, category and report
 * repositories, then stores and returns them. Category pages are fetched, joined with the first
 * trainings of each category and their progress, and saved together with page keys; a reset run
 * also clears page keys and the CommentLoader statistics cache. Progress fetched from several
 * sources is merged by keeping the highest value per training before it is written back. Items
 * returned to callers get the profile's first name, read from preferences on each call, applied
 * through UserNames. createPager wires a TrainingDataSourceHolder into a paged Listing with
 * refresh and retry hooks.
 */
package app.engagement;

import com.oblezo.delivery.common.android.ThreadGuard;
import com.oblezo.domain.entity.Profile;
import com.oblezo.domain.entity.basic.UserExamAttemptCount;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.progress.TrainingProgress;
import com.oblezo.domain.entity.progress.TrainingProgressItem;
import com.oblezo.domain.entity.training.TrainingCardItem;
import com.oblezo.domain.entity.training.TrainingCategoriesPageHolder;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingIdsPageHolder;
import com.oblezo.domain.entity.training.TrainingItem;
import com.oblezo.domain.entity.training.TrainingsCategoriesItems;
import com.oblezo.domain.entity.training.TrainingsPageHolder;

import app.training.TrainingRepository;
import app.training.category.MelmeVioRepository;
import app.report.ReportRepository;
import app.content.Listing;
import app.training2.MelmeVioPageKey;
import app.training.paging.TrainingDataSourceHolder;
import app.training.paging.TrainingItemDataSource;

import app.prefs.KeyValueStore;
import profile.UserNames;

import ik.a_2;
import ik.b_2;
import ik.d_2;
import ik.f_2;
import ik.j_2;
import ik.n_2;
import ik.t_2;
import ik.x_2;

import y0.g_2;
import y0.l_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingLoader {

    private final TrainingRepository trainingSource;
    private final MelmeVioRepository categoryRepo;
    private final ReportRepository remoteApi;
    private final KeyValueStore preferences;
    private final CardRepository cardRequests;
    private final CommentLoader commentLoader;

    public TrainingLoader(TrainingRepository trainingSource, MelmeVioRepository categoryRepo, ReportRepository remoteApi, KeyValueStore preferences, CardRepository cardRequests, CommentLoader commentLoader) {
        this.trainingSource = trainingSource;
        this.categoryRepo = categoryRepo;
        this.remoteApi = remoteApi;
        this.preferences = preferences;
        this.cardRequests = cardRequests;
        this.commentLoader = commentLoader;
    }

    /**
     * Same pipeline as loadPageWithProgress but with the reset flag false, so the category
     * repository is asked to store the page without resetting pagination.
     */
    public b_2 fetchPage(final int first, int count) {
        return buildPage(first, count, false);
    }

    public j_2<MelmeVioPageKey> observeStatistics(String categoryId) {
        return categoryRepo.getPageKeys(categoryId);
    }

    /**
     * Must not be called on the main thread, since the training is read synchronously from the
     * repository; a missing profile passes null as the first name to UserNames.
     */
    public TrainingItem getTraining(String id) {
        ThreadGuard.assertNotMainThread();
        TrainingItem trainingItem = trainingSource.findTrainingItem(id);
        Profile userProfile = preferences.get("com.oblezo.key_user_profile", Profile.class);
        UserNames.applyToItem(trainingItem, userProfile != null ? userProfile.getFirstName() : null);
        return trainingItem;
    }

    private t_2<List<String>> fetchTrainings(List<String> ids) {
        return t_2.of(trainingSource.fetchValidIds(ids));
    }

    /**
     * Guids appear once per category list in order of the last category that lists them, e.g.
     * A=[t1,t2] and B=[t2,t3] give [t1] after removing B's guids, then [t1,t2,t3].
     */
    private List<String> collectGuids(List<MelmeVio> categories) {
        List<String> trainingGuids = new ArrayList<>();

        for (MelmeVio category : categories) {
            final List<String> guids = firstTrainingGuids(category);
            trainingGuids.removeAll(guids);
            trainingGuids.addAll(guids);
        }
        return trainingGuids;
    }

    /**
     * The repository binds the guids to the category and is given storeProgress as a callback, so
     * progress is attached inside that repository call rather than after it.
     */
    private d_2 storeProgressOnce(String categoryId, List<String> ids, TrainingProgressItem item) {
        return b_2.of(categoryRepo.bindTrainings(categoryId, ids, () -> storeProgress(item).unwrap()));
    }

    private ll.t_2 storeProgress(TrainingProgressItem item) {
        trainingSource.attachProgress(item.getTrainings(), item.getProgress());
        return ll.t_2.a;
    }

    public t_2<List<MelmeVio>> getCategoriesByGuids(List<String> ids) {
        return categoryRepo.fetchCategories(ids);
    }

    /**
     * Fetches a categories page of count entries starting at first, joins it with training and
     * progress data in combineCategories, then stores it with the reset flag chosen by the caller.
     */
    private b_2 buildPage(final int first, int count, boolean resetConnection) {
        // initial categories request
        return t_2.of(trainingSource.fetchCategoriesPage(count, first))
                // populate with trainings and progress
                .n(this::combineCategories)
                // store categories with trainings
                .o(categoriesPhone -> storeCategories(resetConnection, first, categoriesPhone));
    }

    public b_2 loadPageWithProgress(final int first, final int count) {
        return buildPage(first, count, true);
    }

    /**
     * The categories page is kept as-is and combined with the progress item loaded for up to five
     * trainings per category.
     */
    private x_2<TrainingsCategoriesItems> combineCategories(TrainingCategoriesPageHolder categoriesPage) {
        // get the first trainings of every category
        final List<String> trainingGuids = collectGuids(categoriesPage.getData());

        // build trainings holder
        return t_2.L(t_2.t(categoriesPage), loadProgressItem(trainingGuids), (categoriesPage1, trainingsPage) -> new TrainingsCategoriesItems(categoriesPage1, trainingsPage));
    }

    /**
     * The repository receives the reset flag and decides the resetAll value passed to
     * storeCategoriesPage.
     */
    private d_2 storeCategories(boolean resetPagination, final int first, TrainingsCategoriesItems categories) {
        return b_2.of(categoryRepo.storeCategoriesItems(categories, resetPagination, resetAll -> storeCategoriesPage(categories, first, resetAll).unwrap()));
    }

    /**
     * When resetAll is true, old page keys and cached comment statistics are cleared before the
     * new page keys are saved, so stale keys from earlier pages do not stay behind after a reset.
     */
    private ll.t_2 storeCategoriesPage(TrainingsCategoriesItems categories, final int first, Boolean resetAll) {
        if (resetAll) {
            categoryRepo.clearPageKeys();
            commentLoader.clearCache();
        }

        categoryRepo.savePageKeys(categories.getCategories().getData(), categories.getCategories().getOffset(), first, categories.getCategories().getCount());
        trainingSource.attachProgress(categories.getTrainings().getTrainings(), categories.getTrainings().getProgress());
        return ll.t_2.a;
    }

    /**
     * Returns at most the first five guids, e.g. seven guids give the first five; the result is a
     * subList view backed by the category's own list, and collectGuids copies it.
     */
    private List<String> firstTrainingGuids(MelmeVio category) {
        List<String> guidsToFetch;
        // we need to load first 5 trainings
        if (category.getTrainingGuids().size() >= 5) {
            guidsToFetch = category.getTrainingGuids().subList(0, 5);
        } else {
            guidsToFetch = category.getTrainingGuids();
        }
        return guidsToFetch;
    }

    /**
     * Training items for the guids are fetched through trainingSource.fetchItems, flattened into
     * one list and paired with loadProgress for the same guids to form a TrainingProgressItem.
     */
    public t_2<TrainingProgressItem> loadProgressItem(List<String> ids) {
        return t_2.L(
                n_2.e0(ids)
                        .f(20)
                        // fetch trainings items for guids
                        .a0(trainingSource::fetchItems)
                        // flatten list
                        .R(n_2::e0)
                        .a1(),
                loadProgress(ids), TrainingProgressItem::new);

    }

    /**
     * Builds the same pair as loadProgressItem, then stores it through storeProgressOnce so the
     * guids are bound to the category and progress attached.
     */
    public b_2 loadCardsWithProgress(final List<String> guids, final String categoryId, final int first, final int count) {
        return t_2.L(
                n_2.e0(guids)
                        .f(20)
                        // fetch trainings items for guids
                        .a0(trainingSource::fetchItems)
                        // flatten list
                        .R(n_2::e0)
                        .a1(),
                loadProgress(guids), TrainingProgressItem::new)
                .o(item -> storeProgressOnce(categoryId, guids, item));
    }

    /**
     * Unlike loadProgressItem, the progress part comes from loadProgressFor, which passes
     * guidsToSkip to the repository, while training items are still fetched for every guid to
     * sync.
     */
    public t_2<TrainingProgressItem> fetchProgressItem(List<String> guidsToSync, List<String> guidsToSkip) {
        return t_2.L(
                n_2.e0(guidsToSync)
                        .f(20)
                        // fetch trainings items for guids
                        .a0(trainingSource::fetchItems)
                        // flatten list
                        .R(n_2::e0)
                        .a1(),
                loadProgressFor(guidsToSync, guidsToSkip), TrainingProgressItem::new);

    }

    private t_2<List<TrainingProgress>> loadProgressFor(List<String> guids, List<String> guidsToSkip) {
        return n_2.e0(guids)
                .f(20)
                .a0(idsToSync -> loadProgressExcluding(guidsToSkip, guids, idsToSync))
                // merge to single list
                .R(n_2::e0)
                .a1();
    }

    /**
     * Passes the skip list and the current batch of ids to the repository; the full guid list is
     * not used here.
     */
    private io.reactivex.SingleSource<List<TrainingProgress>> loadProgressExcluding(List<String> guidsToSkip, List<String> guids, List<String> idsToSync) {
        return trainingSource.fetchProgressForIds(guidsToSkip, idsToSync);
    }

    private t_2<List<TrainingProgress>> loadProgress(List<String> guids) {
        return n_2.e0(guids)
                .f(20)
                .a0(this::loadProgressByGuids).R(n_2::e0).a1();
    }

    /**
     * A null skip list is passed, unlike loadProgressExcluding.
     */
    private io.reactivex.SingleSource<List<TrainingProgress>> loadProgressByGuids(List<String> idsToSync) {
        return trainingSource.fetchProgressForIds(null, idsToSync);
    }

    /**
     * Every category in the loaded pages passes through applyUserNameToCategory, which leaves
     * categories without trainings unchanged.
     */
    public y0.d_2.b_2<Integer, MelmeVio> getCategories(int startPosition, int pageSize) {
        return y0.d_2.b_2.of(categoryRepo
                .loadCategoryPages(startPosition, pageSize))
                .b(this::applyUserNameToCategory);
    }

    public n_2<TrainingItem> observeTrainings(String categoryId) {
        return f_2.of(trainingSource.fetchTrainingItem(categoryId)).W();
    }

    public f_2<Integer> getTrainingCount(String categoryId, String libraryId) {
        return f_2.of(trainingSource.countItems(String.valueOf(categoryId), libraryId));
    }

    public b_2 loadCategoryTrainings(final MelmeVio category) {
        return b_2.of(categoryRepo.storeDeepLinkCategories(Collections.singletonList(category)));
    }

    public y0.d_2.b_2<Integer, TrainingItem> getTrainingItems(List<String> guids, String category) {
        return y0.d_2.b_2.of(trainingSource.fetchItemMap(guids, category)).c(this::applyUserNameToTrainings);
    }

    public f_2<Integer> countTrainings(String id, String guid, List<String> visibleCategories) {
        return f_2.of(trainingSource.countMatching(id, guid, visibleCategories));
    }

    /**
     * The stored cards are fetched first to trigger loadCards, which loads exam attempts and
     * comment statistics; the returned cards then come from fetchCardsForItem with the user's
     * first name applied.
     */
    public f_2<List<TrainingCardItem>> getCards(final String trainingGuid, final TrainingItem item) {
        return t_2.of(trainingSource.fetchCards(trainingGuid, item.getGuid()))
                // fetch user exam attempts
                .o(trainingCards -> loadCards(trainingGuid, item, trainingCards))
                .d(f_2.of(trainingSource.fetchCardsForItem(trainingGuid, item)).C(this::applyUserNameToList));
    }

    public n_2<Integer> observeCommentCount(String categoryId, TrainingItem item) {
        return f_2.of(remoteApi.countReports(categoryId, item.getGuid())).W();
    }

    /**
     * Asks the repository which of the ids are valid and syncs progress only for those.
     */
    public b_2 syncTrainings(List<String> ids) {
        // fetch training ids
        return fetchTrainings(ids)
                // sync
                .o(this::syncProgressItem);
    }

    /**
     * Progress for guidsToSkip is excluded from the fetched progress before the item is saved.
     */
    public b_2 syncProgress(List<String> guids, List<String> guidsToSkip) {
        return fetchProgressItem(guids, guidsToSkip)
                // save progress
                .o(trainingSource::saveProgressItem);
    }

    /**
     * The pager settings are all multiples of pageSize, e.g. 20 gives 20, 40, 60 and 100 with the
     * boolean set to false.
     */
    public Listing<TrainingItem> createPager(int pageSize) {
        TrainingDataSourceHolder connection = new TrainingDataSourceHolder(this);
        g_2.f_2 config = new g_2.f_2.a_2()
                .e(pageSize)
                .f(pageSize * 2)
                .b(false)
                .c(pageSize * 3)
                .d(pageSize * 5)
                .a();

        l_2 factory = new l_2<>(connection, config);
        f_2 pageRequest = factory.a(a_2.LATEST);

        // The refresh hook invalidates the current data source, while the retry hook calls retry
        // on the current data source when one exists.
        return new Listing<>(pageRequest,
                connection.getDataSources().N0(TrainingItemDataSource::getRefreshState).Z0(a_2.LATEST),
                connection.getDataSources().N0(TrainingItemDataSource::getLoadState).Z0(a_2.LATEST),
                // refresh pager
                () -> refreshConnection(connection).unwrap(),
                // retry the current data source
                () -> closeConnection(connection).unwrap());
    }

    public n_2<Integer> observeCount() {
        return n_2.of(trainingSource.getCount());
    }

    /**
     * Ids are fetched first; their items and progress are merged in loadTrainingsPage and then
     * saved and given the user name in saveTrainingProgress.
     */
    public t_2<TrainingsPageHolder> fetchTrainingsPage(int start, final int pageSize) {
        // fetch trainings page
        return t_2.of(trainingSource.fetchIdsPage(start, pageSize))
                // to items with page
                .n(this::loadTrainingsPage)
                // save progress
                .n(this::saveTrainingProgress);
    }

    public b_2 syncProgressItem(List<String> guids) {
        return loadProgressItem(guids)
                // save progress
                .o(trainingSource::saveProgressItem);

    }

    private static ll.t_2 refreshConnection(TrainingDataSourceHolder source) {
        source.invalidateCurrent();
        return ll.t_2.a;
    }

    private static ll.t_2 closeConnection(TrainingDataSourceHolder source) {
        TrainingItemDataSource current = source.getCurrentDataSource();
        if (current != null) {
            current.retry();
        }
        return ll.t_2.a;
    }

    /**
     * Wraps the single progress value in a one-element list for the repository's list-based save.
     */
    public b_2 saveProgress(TrainingProgress progress) {
        List<TrainingProgress> progressList = new ArrayList<>();
        progressList.add(progress);
        return b_2.of(trainingSource.saveProgress(progressList));
    }

    /**
     * Progress pushed with the items and progress stored by trainingSource.fetchProgress are
     * combined so mergeProgress can keep the higher value of each.
     */
    private x_2<TrainingsPageHolder> loadTrainingsPage(TrainingIdsPageHolder trainingIdsPage) {
        return t_2.L(loadProgressItem(trainingIdsPage.getData()),
                trainingSource.fetchProgress(trainingIdsPage.getData()),
                (trainingItemProgress, trainingProgresses) -> mergeProgress(trainingIdsPage, trainingItemProgress, trainingProgresses));
    }

    /**
     * For each training id the highest progress wins, e.g. pushed 40 and stored 60 give 60; a null
     * pushed value counts as 0, and trainings with no entry in either source get 0.
     */
    private static TrainingsPageHolder mergeProgress(TrainingIdsPageHolder trainingIdsPage, TrainingProgressItem trainingItemProgress,
                                                     List<TrainingProgress> trainingProgresses) {
        Map<String, Integer> pushedProgress = new HashMap<>();

        for (TrainingProgress progress : trainingItemProgress.getProgress()) {
            pushedProgress.put(progress.getTrainingId(), progress.getProgress());
        }

        for (TrainingProgress progress : trainingProgresses) {
            // progress for id, filter max
            if (pushedProgress.containsKey(progress.getTrainingId())) {
                Integer maxProgress = pushedProgress.get(progress.getTrainingId());
                if (maxProgress == null) {
                    maxProgress = 0;
                }

                maxProgress = Math.max(progress.getProgress(), maxProgress);
                pushedProgress.put(progress.getTrainingId(), maxProgress);
            } else {
                pushedProgress.put(progress.getTrainingId(), progress.getProgress());
            }
        }

        List<TrainingItem> trainings = trainingItemProgress.getTrainings();
        for (TrainingItem item : trainings) {
            Integer progress = pushedProgress.get(item.getGuid());
            item.setProgress(progress != null ? progress : 0);
        }

        return new TrainingsPageHolder(trainingIdsPage.getCount(), trainingIdsPage.getOffset(), trainings);
    }

    /**
     * Progress is rebuilt from the merged items, including each task id, saved as one
     * TrainingProgressItem, and the page is then returned with the user's first name applied.
     */
    private x_2 saveTrainingProgress(TrainingsPageHolder trainingsPage) {
        List<TrainingItem> trainings = trainingsPage.getData();

        List<TrainingProgress> progressList = new ArrayList<>();
        for (TrainingItem trainingItem : trainings) {
            progressList.add(new TrainingProgress(trainingItem.getGuid(), trainingItem.getTaskId(), trainingItem.getProgress()));
        }

        TrainingProgressItem progressItem = new TrainingProgressItem(trainings, progressList);
        return b_2.of(trainingSource.saveProgressItem(progressItem)).f(t_2.t(trainingsPage)).u(this::applyUserNameToPage);
    }

    private TrainingsPageHolder applyUserNameToPage(TrainingsPageHolder page) {
        Profile userProfile = preferences.get("com.oblezo.key_user_profile", Profile.class);
        UserNames.applyToTrainings(page.getData(), userProfile != null ? userProfile.getFirstName() : null);
        return page;
    }

    /**
     * The exam attempts request runs before the training statistics for the same cards are loaded
     * and saved through commentLoader.
     */
    private d_2 loadCards(String trainingGuid, TrainingItem item, List<TrainingCardItem> trainingCards) {
        return buildCardsRequest(trainingGuid, item, trainingCards)
                .c(commentLoader.loadTrainingStatistics(trainingCards));
    }

    /**
     * Only cards implementing UserExamAttemptCount need exam attempts; with none, no request is
     * made and b_2.g() is returned, and the library filter stays null when trainingGuid is null.
     */
    private b_2 buildCardsRequest(String trainingGuid, TrainingItem item, List<TrainingCardItem> trainingCards) {
        List<String> fetchedCards = new ArrayList<>();

        // load exam attempts for exams
        for (TrainingCardItem card : trainingCards) {
            final BasicCard actualCard = card.getCard();
            if (actualCard instanceof UserExamAttemptCount) {
                fetchedCards.add(actualCard.getGuid());
            }
        }

        if (fetchedCards.isEmpty()) {
            return b_2.g();
        }

        List<String> libraryIds = null;
        if (trainingGuid != null) {
            libraryIds = new ArrayList<>();
            libraryIds.add(trainingGuid);
        }

        List<String> trainingIds = new ArrayList<>();
        trainingIds.add(item.getGuid());

        return b_2.of(cardRequests.getExamAttemptsCompletable(fetchedCards, null, trainingIds, libraryIds));
    }

    /**
     * A missing profile passes null as the first name, as in the other applyUserName helpers; the
     * same list is returned after UserNames is applied to it.
     */
    private List<TrainingItem> applyUserNameToTrainings(List<TrainingItem> cards) {
        Profile userProfile = preferences.get("com.oblezo.key_user_profile", Profile.class);
        UserNames.applyToTrainings(cards, userProfile != null ? userProfile.getFirstName() : null);
        return cards;
    }

    private MelmeVio applyUserNameToCategory(MelmeVio category) {
        if (category.getTrainings() != null) {
            Profile userProfile = preferences.get("com.oblezo.key_user_profile", Profile.class);
            UserNames.applyToTrainings(category.getTrainings(), userProfile != null ? userProfile.getFirstName() : null);
        }
        return category;
    }

    private List<TrainingCardItem> applyUserNameToList(List<TrainingCardItem> cards) {
        Profile userProfile = preferences.get("com.oblezo.key_user_profile", Profile.class);
        UserNames.applyToCards(cards, userProfile != null ? userProfile.getFirstName() : null);
        return cards;
    }
}
