/*
 * Implements the category repository over local DAOs and the remote API. Paged reads decode stored
 * categories and attach each one's trainings with a second query, while remote fetches send the id
 * list as a JSON filter. Writes are deferred Completables whose work runs inside
 * database.runInTransaction, and the category stores insert rows before their training bindings.
 * Page keys are written and cleared directly on the caller's thread.
 */
package app.training.category;

import app.network.ApiService;

import com.oblezo.data.api.requests.MelmeVioFilter;
import com.oblezo.data.api.responses.ResponseTrainingCategories;
import com.oblezo.data.api.responses.ResponseMelmeVioItem;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;
import com.oblezo.domain.entity.training.TrainingsCategoriesItems;
import com.google.gson.Gson;

import app.common.DataConverter;

import app.training2.CategoryTrainingLinkDao;
import app.training2.MelmeVio2;
import app.training2.MelmeVioDao;
import app.training2.MelmeVioPageDao;
import app.training2.MelmeVioPageKey;
import app.training2.MelmeVioWithTrainingIds;
import app.training2.TrainingDataObject;
import app.training2.TrainingGuidDto;
import app.training2.TrainingObjectWithPosition;
import app.training2.MelmeVioPageKeysDao;
import app.training2.TrainingQueryDao;

import io.reactivex.Completable;
import ik.j_2;
import ik.t_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.paging.DataSource;

public final class MelmeVioRepositoryImpl implements MelmeVioRepository {
    private final MelmeVioDao categoryDao;
    private final TrainingQueryDao positionDao;
    private final MelmeVioPageDao joinDao;
    private final MelmeVioPageKeysDao pageKeyDao;
    private final CategoryTrainingLinkDao bindingDao;
    private final SkillcupDatabase database;
    private final ApiService api;
    private final Gson gson;
    /**
     * Going by their uses below, encode maps from the first type argument to the second and decode
     * maps back.
     */
    private final DataConverter<MelmeVio, MelmeVioWithTrainingIds> categoryConverter;
    private final DataConverter<TrainingItem, TrainingObjectWithPosition> positionConverter;
    private final DataConverter<ResponseMelmeVioItem, MelmeVio> melmeVioConverter;

    public MelmeVioRepositoryImpl(MelmeVioDao dao, TrainingQueryDao positionDao, MelmeVioPageDao joinDao, MelmeVioPageKeysDao melmeVioPageKeyDao, CategoryTrainingLinkDao binding, SkillcupDatabase database, ApiService api, Gson gson, DataConverter<MelmeVio, MelmeVioWithTrainingIds> categoryConverter, DataConverter<TrainingItem, TrainingDataObject> dataConverter, DataConverter<TrainingItem, TrainingObjectWithPosition> positionConverter, DataConverter<ResponseMelmeVioItem, MelmeVio> melmeVioConverter) {
        this.categoryDao = dao;
        this.positionDao = positionDao;
        this.joinDao = joinDao;
        this.pageKeyDao = melmeVioPageKeyDao;
        this.bindingDao = binding;
        this.database = database;
        this.api = api;
        this.gson = gson;
        this.categoryConverter = categoryConverter;
        this.positionConverter = positionConverter;
        this.melmeVioConverter = melmeVioConverter;
    }

    /**
     * Converts the data list of an API response into domain categories; the raw List cast drops
     * the element type, so the converter must accept whatever getData() holds.
     */
    private static final List<MelmeVio> mapCategoryResponse(MelmeVioRepositoryImpl repository, ResponseTrainingCategories responseCategories) {
        return repository.melmeVioConverter.encodeAll((List) responseCategories.getData());
    }

    /**
     * Mutates the given category in place, replacing its trainings with the decoded result of one
     * loadItems query for its id and trainingLimit, and returns that same object.
     */
    private static final MelmeVio attachTrainings(MelmeVioRepositoryImpl repository, int trainingLimit, MelmeVio category) {
        String id = category.getId();
        List<TrainingObjectWithPosition> trainings = repository.positionDao.loadItems(id, trainingLimit);
        category.setTrainings((List) repository.positionConverter.decodeAll(trainings));
        return category;
    }

    private static final void storeCategoriesItemsInTransaction(boolean isEndOfPage, MelmeVioRepositoryImpl repository, Function1<? super Boolean, Unit> storeTrainings, TrainingsCategoriesItems categories) {
        repository.database.runInTransaction(() -> storeCategoriesData(isEndOfPage, repository, storeTrainings, categories));
    }

    private static final void storeCategoriesData(boolean isEndOfPage, MelmeVioRepositoryImpl repository, Function1<? super Boolean, Unit> storeTrainings, TrainingsCategoriesItems categories) {
        // When isEndOfPage is true, every stored category is deleted first, so the inserts below
        // replace the earlier set instead of adding to it.
        if (isEndOfPage) {
            repository.categoryDao.deleteAll();
        }
        // The callback receives the same flag and runs after the optional delete and before the
        // category inserts, inside the same runInTransaction call.
        storeTrainings.invoke(isEndOfPage);
        List<MelmeVioWithTrainingIds> list = repository.categoryConverter.encodeAll((List) categories.getCategories().getData());
        repository.storeCategoryData(list, new Function1<List<MelmeVio2>, Unit>() {
            @Override
            public Unit invoke(List<MelmeVio2> categoryData) {
                // This path uses insertOrAbort, while the deep-link path uses insert; the two
                // differ only in which DAO method receives the rows.
                repository.categoryDao.insertOrAbort(categoryData);
                return Unit.INSTANCE;
            }
        });
    }

    private static final void storeDeepLinkCategoriesInTransaction(MelmeVioRepositoryImpl repository, List category) {
        repository.database.runInTransaction(() -> storeDeepLinkCategoriesData(repository, category));
    }

    private static final void storeDeepLinkCategoriesData(MelmeVioRepositoryImpl repository, List category) {
        List<MelmeVioWithTrainingIds> list = repository.categoryConverter.encodeAll(category);
        repository.storeCategoryData(list, new Function1<List<MelmeVio2>, Unit>() {
            @Override
            public Unit invoke(List<MelmeVio2> categoryData) {
                repository.categoryDao.insert(categoryData);
                return Unit.INSTANCE;
            }
        });
    }

    // Inserts the category rows through the given insert, then the training bindings of all categories.
    private final void storeCategoryData(List<MelmeVioWithTrainingIds> list, Function1<? super List<MelmeVio2>, Unit> insertCategories) {
        List<MelmeVio2> categories = new ArrayList<>(list.size());
        for (MelmeVioWithTrainingIds item : list) {
            categories.add(item.getMelmeVio());
        }
        insertCategories.invoke(categories);
        // Bindings from all categories are merged into one list, so two categories with three and
        // zero trainings give one insert of three rows; when none has any, insert still runs with
        // an empty list.
        List<TrainingGuidDto> bindings = new ArrayList<>();
        for (MelmeVioWithTrainingIds item : list) {
            Collection<TrainingGuidDto> itemBindings = item.getTrainings();
            if (!itemBindings.isEmpty()) {
                bindings.addAll(itemBindings);
            }
        }
        bindingDao.insert(bindings);
    }

    private final void bindTrainingIds(final String key, final List<String> items, final Function0<Unit> callback) {
        List<TrainingGuidDto> bind = new ArrayList<>(items.size());
        int position = 0;
        for (String trainingId : items) {
            // Positions are zero-based and follow list order: key c with ids [a, b] gives (c, a,
            // 0) and (c, b, 1), and a repeated id gets one row per occurrence.
            bind.add(new TrainingGuidDto(key, trainingId, position));
            position++;
        }
        database.runInTransaction(() -> storeBindings(this, bind, callback));
    }

    private static final void storeBindings(MelmeVioRepositoryImpl repository, List bind, Function0 storeTrainings) {
        // Bindings are inserted before the callback runs, so the callback's writes come after them
        // in the same transaction.
        repository.bindingDao.insert(bind);
        storeTrainings.invoke();
    }

    private static final void runBindTrainings(MelmeVioRepositoryImpl repository, String categoryId, List trainingIds, Function0 storeTrainings) {
        repository.bindTrainingIds(categoryId, trainingIds, storeTrainings);
    }

    @Override
    public DataSource.Factory<Integer, MelmeVio> loadCategoryPages(final int trainingLimit, int pageSize) {
        // Paging applies both map steps to each item as a page loads, so a page of N categories
        // costs N extra loadItems queries on the loading thread.
        DataSource.Factory<Integer, MelmeVioWithTrainingIds> dataSourceFactory = this.categoryDao.getPagedAfterPosition(pageSize);
        return dataSourceFactory.map(categoryConverter::decode)
                .map(category -> attachTrainings(this, trainingLimit, category));
    }

    @Override
    public t_2<List<MelmeVio>> fetchCategories(List<String> categoryId) {
        // Both leading arguments are sent as null; the ids reach the server only inside the JSON
        // form of a MelmeVioFilter, and mapCategoryResponse converts the reply.
        return api.getTrainingCategories(null, null, gson.toJson(new MelmeVioFilter(categoryId)))
                .u(categories -> mapCategoryResponse(this, categories));
    }

    @Override
    public Completable bindTrainings(String categoryId, List<String> trainingIds, Function0<Unit> storeTrainings) {
        // fromRunnable defers the work until subscription and repeats it on every subscription, on
        // whichever thread subscribes.
        return Completable.fromRunnable(() -> runBindTrainings(this, categoryId, trainingIds, storeTrainings));
    }

    @Override
    public void savePageKeys(List<MelmeVio> items, int nextPage, int perPage, int totalPages) {
        ArrayList<MelmeVioPageKey> list = new ArrayList<>(items.size());
        int index = 0;
        for (MelmeVio category : items) {
            // Keys count up from nextPage by list position: with nextPage 2, totalPages 4 and
            // three items the pairs are (2, 3), (3, null) and (4, null), because 4 and 5 reach
            // totalPages.
            int key = index + nextPage;
            int next = key + 1;
            // the last page has no next key
            Integer nextKey = next >= totalPages ? null : Integer.valueOf(next);
            list.add(new MelmeVioPageKey(category.getId(), key, nextKey));
            index++;
        }
        // Unlike the Completable writes, this insert runs at once on the calling thread, without a
        // transaction of its own.
        pageKeyDao.insert(list);
    }

    @Override
    public Completable storeDeepLinkCategories(List<? extends MelmeVio> category) {
        return Completable.fromRunnable(() -> storeDeepLinkCategoriesInTransaction(this, category));
    }

    @Override
    public Completable storeCategoriesItems(TrainingsCategoriesItems categories, boolean isEndOfPage, Function1<? super Boolean, Unit> storeTrainings) {
        return Completable.fromRunnable(() -> storeCategoriesItemsInTransaction(isEndOfPage, this, storeTrainings, categories));
    }

    @Override
    public void clearPageKeys() {
        pageKeyDao.deleteAll();
    }

    @Override
    public j_2<MelmeVioPageKey> getPageKeys(String categoryId) {
        // The DAO lookup runs at once when getPageKeys is called, before its result is wrapped,
        // and not when the returned value is consumed.
        return j_2.p(pageKeyDao.getByCategoryId(categoryId));
    }
}
