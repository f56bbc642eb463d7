/*
 * Creates ShareRepositoryImpl instances from four a_2 fields. get() calls get() on each field in
 * constructor order and passes the results to newInstance, which only calls the constructor.
 * create wraps the four a_2 values in a new instance of this class.
 */
package app.sharing;

import app.duel.DuelDao;
import app.feed3.FeedDao;
import app.training2.MelmeVioDao;
import app.training2.TrainingDao;

import hk.d_2;

import kl.a_2;

public final class ShareRepositoryImpl_Factory implements d_2<ShareRepositoryImpl> {
  private final a_2<TrainingDao> trainingDaoProvider;

  private final a_2<FeedDao> feedDaoProvider;

  private final a_2<DuelDao> duelsDaoProvider;

  private final a_2<MelmeVioDao> categoryDaoProvider;

  public ShareRepositoryImpl_Factory(a_2<TrainingDao> trainingDaoProvider,
      a_2<FeedDao> feedDaoProvider, a_2<DuelDao> duelsDaoProvider,
      a_2<MelmeVioDao> categoryDaoProvider) {
    this.trainingDaoProvider = trainingDaoProvider;
    this.feedDaoProvider = feedDaoProvider;
    this.duelsDaoProvider = duelsDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public ShareRepositoryImpl get() {
    // The DAOs are fetched on every get() call and never cached here, so each call builds a new
    // ShareRepositoryImpl.
    return newInstance(trainingDaoProvider.get(), feedDaoProvider.get(), duelsDaoProvider.get(),
        categoryDaoProvider.get());
  }

  public static ShareRepositoryImpl_Factory create(a_2<TrainingDao> trainingDaoProvider,
      a_2<FeedDao> feedDaoProvider, a_2<DuelDao> duelsDaoProvider,
      a_2<MelmeVioDao> categoryDaoProvider) {
    return new ShareRepositoryImpl_Factory(trainingDaoProvider, feedDaoProvider, duelsDaoProvider, categoryDaoProvider);
  }

  public static ShareRepositoryImpl newInstance(TrainingDao trainingDao, FeedDao feedDao,
      DuelDao duelsDao, MelmeVioDao categoryDao) {
    return new ShareRepositoryImpl(trainingDao, feedDao, duelsDao, categoryDao);
  }
}
