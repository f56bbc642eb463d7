/*
 * Builds MelmeVioRepositoryImpl instances for dependency injection. The constructor, or create(),
 * only stores one provider per dependency. get() then asks every provider for its value in
 * parameter order and passes the results to newInstance, which calls the repository constructor.
 * Nothing is cached here, so each get() call yields a new repository built from whatever the
 * providers return at that moment.
 */
package app.training.category;

import app.network.ApiService;

import com.oblezo.data.api.responses.ResponseMelmeVioItem;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;
import com.google.gson.Gson;

import app.common.DataConverter;

import app.training2.CategoryTrainingLinkDao;
import app.training2.MelmeVioDao;
import app.training2.MelmeVioPageDao;
import app.training2.MelmeVioWithTrainingIds;
import app.training2.TrainingDataObject;
import app.training2.TrainingObjectWithPosition;
import app.training2.MelmeVioPageKeysDao;
import app.training2.TrainingQueryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a javax.inject Provider, so it can be handed to anything that
 * expects a provider of the repository.
 */
public final class MelmeVioRepositoryFactory implements Factory<MelmeVioRepositoryImpl> {
    /**
     * Twelve providers, one per repository constructor parameter; none is called during
     * construction, only inside get().
     */
    private final Provider<MelmeVioDao> daoProvider;
    private final Provider<TrainingQueryDao> positionDaoProvider;
    private final Provider<MelmeVioPageDao> joinDaoProvider;
    private final Provider<MelmeVioPageKeysDao> pageKeyDaoProvider;
    private final Provider<CategoryTrainingLinkDao> bindingDaoProvider;
    private final Provider<SkillcupDatabase> databaseProvider;
    private final Provider<ApiService> apiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DataConverter<MelmeVio, MelmeVioWithTrainingIds>> categoryConverterProvider;
    private final Provider<DataConverter<TrainingItem, TrainingDataObject>> dataConverterProvider;
    private final Provider<DataConverter<TrainingItem, TrainingObjectWithPosition>> positionConverterProvider;
    private final Provider<DataConverter<ResponseMelmeVioItem, MelmeVio>> melmeVioConverterProvider;

    /**
     * Stores the providers without resolving them, so no dependency is created or touched until
     * get() runs.
     */
    public MelmeVioRepositoryFactory(Provider<MelmeVioDao> daoProvider, Provider<TrainingQueryDao> positionDaoProvider, Provider<MelmeVioPageDao> joinDaoProvider, Provider<MelmeVioPageKeysDao> pageKeyDaoProvider, Provider<CategoryTrainingLinkDao> bindingDaoProvider, Provider<SkillcupDatabase> databaseProvider, Provider<ApiService> apiProvider, Provider<Gson> gsonProvider, Provider<DataConverter<MelmeVio, MelmeVioWithTrainingIds>> categoryConverterProvider, Provider<DataConverter<TrainingItem, TrainingDataObject>> dataConverterProvider, Provider<DataConverter<TrainingItem, TrainingObjectWithPosition>> positionConverterProvider, Provider<DataConverter<ResponseMelmeVioItem, MelmeVio>> melmeVioConverterProvider) {
        this.daoProvider = daoProvider;
        this.positionDaoProvider = positionDaoProvider;
        this.joinDaoProvider = joinDaoProvider;
        this.pageKeyDaoProvider = pageKeyDaoProvider;
        this.bindingDaoProvider = bindingDaoProvider;
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
        this.categoryConverterProvider = categoryConverterProvider;
        this.dataConverterProvider = dataConverterProvider;
        this.positionConverterProvider = positionConverterProvider;
        this.melmeVioConverterProvider = melmeVioConverterProvider;
    }


    /**
     * Static counterpart of the constructor, taking the same parameters in the same order.
     */
    public static MelmeVioRepositoryFactory create(Provider<MelmeVioDao> daoProvider, Provider<TrainingQueryDao> positionDaoProvider, Provider<MelmeVioPageDao> joinDaoProvider, Provider<MelmeVioPageKeysDao> pageKeyDaoProvider, Provider<CategoryTrainingLinkDao> bindingDaoProvider, Provider<SkillcupDatabase> databaseProvider, Provider<ApiService> apiProvider, Provider<Gson> gsonProvider, Provider<DataConverter<MelmeVio, MelmeVioWithTrainingIds>> categoryConverterProvider, Provider<DataConverter<TrainingItem, TrainingDataObject>> dataConverterProvider, Provider<DataConverter<TrainingItem, TrainingObjectWithPosition>> positionConverterProvider, Provider<DataConverter<ResponseMelmeVioItem, MelmeVio>> melmeVioConverterProvider) {
        return new MelmeVioRepositoryFactory(daoProvider, positionDaoProvider, joinDaoProvider, pageKeyDaoProvider, bindingDaoProvider, databaseProvider, apiProvider, gsonProvider, categoryConverterProvider, dataConverterProvider, positionConverterProvider, melmeVioConverterProvider);
    }

    /**
     * Builds a repository directly from dependencies that are already resolved, bypassing the
     * providers; get() ends here. Every argument is positional, so the order must stay in step
     * with the MelmeVioRepositoryImpl constructor, where the four converters differ only in their
     * type arguments.
     */
    public static MelmeVioRepositoryImpl newInstance(MelmeVioDao dao, TrainingQueryDao positionDao, MelmeVioPageDao joinDao, MelmeVioPageKeysDao pageKeyDao, CategoryTrainingLinkDao bindingDao, SkillcupDatabase database, ApiService api, Gson gson, DataConverter<MelmeVio, MelmeVioWithTrainingIds> categoryConverter, DataConverter<TrainingItem, TrainingDataObject> dataConverter, DataConverter<TrainingItem, TrainingObjectWithPosition> positionConverter, DataConverter<ResponseMelmeVioItem, MelmeVio> melmeVioConverter) {
        return new MelmeVioRepositoryImpl(dao, positionDao, joinDao, pageKeyDao, bindingDao, database, api, gson, categoryConverter, dataConverter, positionConverter, melmeVioConverter);
    }

    @Override
    public MelmeVioRepositoryImpl get() {
        // Each cast to a concrete DAO or service type is checked at run time, so a provider that
        // returns another type fails here with ClassCastException rather than inside the
        // repository.
        MelmeVioDao categoryDao = (MelmeVioDao) ((Provider) this.daoProvider).get();
        TrainingQueryDao trainingQueryDao = ((Provider<TrainingQueryDao>) this.positionDaoProvider).get();
        MelmeVioPageDao melmeVioPageDao = (MelmeVioPageDao) ((Provider) this.joinDaoProvider).get();
        MelmeVioPageKeysDao trainingPageKeyDao = (MelmeVioPageKeysDao) ((Provider) this.pageKeyDaoProvider).get();
        CategoryTrainingLinkDao trainingBindingDao = (CategoryTrainingLinkDao) ((Provider) this.bindingDaoProvider).get();
        SkillcupDatabase skillcupDatabase = (SkillcupDatabase) ((Provider) this.databaseProvider).get();
        ApiService oblezoService = ((Provider<ApiService>) this.apiProvider).get();
        Gson gson = ((Provider<Gson>) this.gsonProvider).get();
        // For these four values only the raw DataConverter type is checked, not the type
        // arguments, so a converter with the wrong element types passes this point and fails only
        // when the repository first uses it.
        DataConverter dataConverter1 = (DataConverter) ((Provider) this.categoryConverterProvider).get();
        DataConverter dataConverter2 = (DataConverter) ((Provider) this.dataConverterProvider).get();
        DataConverter dataConverter3 = (DataConverter) ((Provider) this.positionConverterProvider).get();
        DataConverter dataConverter4 = (DataConverter) ((Provider) this.melmeVioConverterProvider).get();
        // The converters sit in raw variables, so the compiler does not check their order in this
        // call; swapping two of them would still compile and give each repository field the wrong
        // converter.
        return newInstance(categoryDao, trainingQueryDao, melmeVioPageDao, trainingPageKeyDao, trainingBindingDao, skillcupDatabase, oblezoService, gson, dataConverter1, dataConverter2, dataConverter3, dataConverter4);
    }
}
