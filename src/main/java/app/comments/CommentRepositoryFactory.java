/*
 * Dagger factory that builds CommentRepositoryImpl from providers of its six dependencies. create
 * only stores the providers. get resolves each one and calls newInstance, which can also be used
 * directly with ready objects.
 */
package app.comments;

import app.network.ApiService;

import app.comments2.CommentDao;
import app.comments2.Comment;
import app.comments2.CommentsStatisticsDao;

import app.auth2.TokenProvider;

import app.common.DataConverter;

import com.oblezo.domain.entity.comments.CardComment;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepositoryFactory implements Factory<CommentRepositoryImpl> {
  private final Provider<CommentDao> daoProvider;

  private final Provider<CommentsStatisticsDao> statisticsDaoProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  private final Provider<DataConverter<CardComment, Comment>> converterProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Keeps the providers as given; each is read again on every get.
   */
  public CommentRepositoryFactory(Provider<CommentDao> daoProvider,
      Provider<CommentsStatisticsDao> statisticsDaoProvider,
      Provider<ApiService> apiProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<DataConverter<CardComment, Comment>> converterProvider,
      Provider<Gson> gsonProvider) {
    this.daoProvider = daoProvider;
    this.statisticsDaoProvider = statisticsDaoProvider;
    this.apiProvider = apiProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.converterProvider = converterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static CommentRepositoryFactory create(Provider<CommentDao> daoProvider,
      Provider<CommentsStatisticsDao> statisticsDaoProvider,
      Provider<ApiService> apiProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<DataConverter<CardComment, Comment>> converterProvider,
      Provider<Gson> gsonProvider) {
    return new CommentRepositoryFactory(daoProvider, statisticsDaoProvider, apiProvider, tokenProviderProvider, converterProvider, gsonProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order, so the repository's own
   * null checks apply.
   */
  public static CommentRepositoryImpl newInstance(CommentDao dao,
      CommentsStatisticsDao statisticsDao, ApiService api, TokenProvider tokenProvider,
      DataConverter<CardComment, Comment> converter, Gson gson) {
    return new CommentRepositoryImpl(dao, statisticsDao, api, tokenProvider, converter, gson);
  }

  @Override
  public CommentRepositoryImpl get() {
    // Every call resolves all six providers and returns a new repository. This factory holds no
    // instance, so any sharing depends on what the providers return.
    return newInstance(daoProvider.get(), statisticsDaoProvider.get(), apiProvider.get(), tokenProviderProvider.get(), converterProvider.get(), gsonProvider.get());
  }
}
