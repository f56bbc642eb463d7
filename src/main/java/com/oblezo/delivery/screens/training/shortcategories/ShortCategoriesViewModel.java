/*
 * Exposes a paged stream of categories, built from a data source factory taken from the training
 * loader and a boundary callback that loads more and reports load state. Each value from the
 * loader's count stream makes the source factory invalidate. Retry and clearing both go to the
 * same boundary callback.
 */
package com.oblezo.delivery.screens.training.shortcategories;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.delivery.screens.training.MelmeVioBoundaryCallback;
import com.oblezo.domain.entity.training.MelmeVio;

import app.engagement.TrainingLoader;

import hl.Schedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import lk.AndroidSchedulers;

import app.training.paging.MelmeVioSourceFactory;

import app.state.ValueStateHolder;

import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

public final class ShortCategoriesViewModel extends SkillcupViewModel {

  private final MelmeVioSourceFactory categoriesDataSource;
  private final MelmeVioBoundaryCallback pagingController;
  private final Flowable<PagedList<MelmeVio>> categories;

  /**
   * One config object is shared by the list builder and the boundary callback, so both page alike.
   */
  private static final y0.g_2.f_2 PAGE_CONFIG = new y0.g_2.f_2.a_2()
      .b(false).f(5).c(30).e(15).a();

  public ShortCategoriesViewModel(TrainingLoader trainingInteractor) {
    DataSource.Factory<Integer, MelmeVio> melmeVioFactory = trainingInteractor.getCategories(0, -1);

    this.categoriesDataSource = new MelmeVioSourceFactory(melmeVioFactory);
    this.pagingController = new MelmeVioBoundaryCallback(trainingInteractor, PAGE_CONFIG);

    // With BackpressureStrategy.LATEST, a slow subscriber skips intermediate lists and receives
    // only the newest one.
    Flowable<PagedList<MelmeVio>> pagedCategories = (new RxPagedListBuilder<>(this.categoriesDataSource, PAGE_CONFIG)).setBoundaryCallback(this.pagingController).buildFlowable(BackpressureStrategy.LATEST);

    this.categories = pagedCategories;

    this.addDisposable(trainingInteractor.observeCount().M0(Schedulers.c()).u0(AndroidSchedulers.mainThread()).H0((countSubs) -> refreshCategories(this, countSubs)));
  }

  /**
   * The count value itself is ignored; only its arrival triggers the invalidation.
   */
  private static void refreshCategories(ShortCategoriesViewModel this$0, Integer integer) {
    this$0.categoriesDataSource.invalidate();
  }

  public final Flowable<PagedList<MelmeVio>> getCategories() {
    return this.categories;
  }

  public final ValueStateHolder<Object> getPagingState() {
    return this.pagingController.getLoadState();
  }

  public final void retry() {
    this.pagingController.refresh();
  }

  @Override
  protected void onCleared() {
    // The boundary callback is reset before super.onCleared runs.
    this.pagingController.reset();
    super.onCleared();
  }
}
