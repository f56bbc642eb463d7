/*
 * Builds a FeedRepository through ServiceModule.provideCardInteractor from eight dependencies: a
 * ReportRepository, a KeyValueStore, a FeedDataSource, a ListRepository, an ErrorCallback, an
 * ExamAttemptsRepository, a CardRepository and a CommentLoader. The ordinal field names record
 * only argument position: the first through eighth providers feed the first through eighth module
 * arguments in that order. Each get() resolves all eight providers afresh and keeps no result.
 */
package app.di2;

import app.engagement.CardRepository;
import app.engagement.CommentLoader;
import app.engagement.FeedRepository;
import app.errors.ErrorCallback;
import app.feed2.FeedDataSource;
import app.report.ReportRepository;
import app.prefs.KeyValueStore;
import lists.ListRepository;
import exam.ExamAttemptsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseFactory2 implements Factory<FeedRepository> {
  private final ServiceModule module;

  /**
   * Yields the ReportRepository in position one.
   */
  private final Provider<ReportRepository> firstSourceProvider;

  /**
   * Yields the KeyValueStore in position two, the same type ProgressUseCaseFactory consumes.
   */
  private final Provider<KeyValueStore> secondSourceProvider;

  /**
   * Yields the FeedDataSource in position three.
   */
  private final Provider<FeedDataSource> thirdSourceProvider;

  /**
   * Yields the ListRepository in position four.
   */
  private final Provider<ListRepository> fourthSourceProvider;

  /**
   * Yields the ErrorCallback in position five, a type shared with several mapper factories and
   * ProgressUseCaseFactory.
   */
  private final Provider<ErrorCallback> fifthSourceProvider;

  /**
   * Yields the ExamAttemptsRepository in position six.
   */
  private final Provider<ExamAttemptsRepository> sixthSourceProvider;

  /**
   * Yields the CardRepository in position seven.
   */
  private final Provider<CardRepository> seventhSourceProvider;

  /**
   * Yields the CommentLoader in position eight.
   */
  private final Provider<CommentLoader> eighthSourceProvider;

  public UseCaseFactory2(ServiceModule module,
      Provider<ReportRepository> firstSourceProvider,
      Provider<KeyValueStore> secondSourceProvider,
      Provider<FeedDataSource> thirdSourceProvider,
      Provider<ListRepository> fourthSourceProvider,
      Provider<ErrorCallback> fifthSourceProvider,
      Provider<ExamAttemptsRepository> sixthSourceProvider,
      Provider<CardRepository> seventhSourceProvider,
      Provider<CommentLoader> eighthSourceProvider) {
    this.module = module;
    this.firstSourceProvider = firstSourceProvider;
    this.secondSourceProvider = secondSourceProvider;
    this.thirdSourceProvider = thirdSourceProvider;
    this.fourthSourceProvider = fourthSourceProvider;
    this.fifthSourceProvider = fifthSourceProvider;
    this.sixthSourceProvider = sixthSourceProvider;
    this.seventhSourceProvider = seventhSourceProvider;
    this.eighthSourceProvider = eighthSourceProvider;
  }

  public static UseCaseFactory2 create(ServiceModule module,
      Provider<ReportRepository> firstSourceProvider,
      Provider<KeyValueStore> secondSourceProvider,
      Provider<FeedDataSource> thirdSourceProvider,
      Provider<ListRepository> fourthSourceProvider,
      Provider<ErrorCallback> fifthSourceProvider,
      Provider<ExamAttemptsRepository> sixthSourceProvider,
      Provider<CardRepository> seventhSourceProvider,
      Provider<CommentLoader> eighthSourceProvider) {
    return new UseCaseFactory2(module, firstSourceProvider, secondSourceProvider, thirdSourceProvider, fourthSourceProvider, fifthSourceProvider, sixthSourceProvider, seventhSourceProvider, eighthSourceProvider);
  }

  public static FeedRepository provideUseCase(ServiceModule module,
      ReportRepository firstSource, KeyValueStore secondSource, FeedDataSource thirdSource,
      ListRepository fourthSource, ErrorCallback fifthSource, ExamAttemptsRepository sixthSource,
      CardRepository seventhSource, CommentLoader eighthSource) {
    // Every argument type is distinct, so the compiler rejects an order that doesn't fit
    // provideCardInteractor. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCardInteractor(firstSource, secondSource, thirdSource, fourthSource, fifthSource, sixthSource, seventhSource, eighthSource));
  }

  @Override
  public FeedRepository get() {
    // Providers are resolved first to eighth before the module runs; if one throws, the later ones
    // are not queried.
    return provideUseCase(module, firstSourceProvider.get(), secondSourceProvider.get(), thirdSourceProvider.get(), fourthSourceProvider.get(), fifthSourceProvider.get(), sixthSourceProvider.get(), seventhSourceProvider.get(), eighthSourceProvider.get());
  }
}
