/*
 * Declares the category repository: a paged source of stored categories, a remote fetch by a list
 * of ids, Completable writes for categories and training bindings, and page keys kept per
 * category.
 */
package app.training.category;

import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingsCategoriesItems;

import app.training2.MelmeVioPageKey;

import io.reactivex.Completable;
import ik.j_2;
import ik.t_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import androidx.paging.DataSource;

public interface MelmeVioRepository {
    DataSource.Factory<Integer, MelmeVio> loadCategoryPages(int trainingLimit, int pageSize);

    t_2<List<MelmeVio>> fetchCategories(List<String> categoryId);

    Completable bindTrainings(String categoryId, List<String> trainingIds, Function0<Unit> storeTrainings);

    /**
     * Records one page key per item, numbering keys from nextPage in list order; a key whose
     * successor reaches totalPages gets no next key.
     */
    void savePageKeys(List<MelmeVio> items, int nextPage, int perPage, int totalPages);

    Completable storeDeepLinkCategories(List<? extends MelmeVio> category);

    Completable storeCategoriesItems(TrainingsCategoriesItems categories, boolean isEndOfPage, Function1<? super Boolean, Unit> storeTrainings);

    void clearPageKeys();

    j_2<MelmeVioPageKey> getPageKeys(String categoryId);
}
