/*
 * Dagger factory that builds FeedRepository instances from fourteen injected providers: DAOs, the
 * database, a media store, the API service, Gson and six DataConverter mappers. The constructor
 * and create only store the providers; get() resolves each one and passes the values to
 * newInstance, which calls the FeedRepository constructor. Because newInstance uses new, every
 * get() returns a distinct repository. Whether its dependencies are shared depends on what each
 * provider returns.
 */
package app.feed2;

import app.common.DataConverter;
import app.card.data.CardDao;
import app.card.data.CardEntity;
import app.feed.query.FeedGuidSource;
import app.feed3.FeedDao;
import app.feed3.FeedItem2;
import app.feed3.FeedWithRelations;
import app.hashtag.CardHashTagObject;
import app.network.ApiService;
import app.media.MediaPersistentStore;

import com.oblezo.data.api.responses.ResponseCardItem;
import com.oblezo.data.api.responses.ResponseFeedItem;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.google.gson.Gson;

import dagger.internal.Factory;

import hashtag.storage.HashtagDao;

import javax.inject.Provider;

import java.util.List;

public final class FeedRepositoryFactory implements Factory<FeedRepository> {

	/**
	 * No provider is read when the factory is built; each is read once per get() call, so the
	 * dependencies are resolved at get() time.
	 */
	private final Provider<FeedDao> feedDaoProvider;
	private final Provider<FeedGuidSource> feedGuidSourceProvider;
	private final Provider<CardDao> cardDaoProvider;
	private final Provider<HashtagDao> hashtagDaoProvider;
	private final Provider<SkillcupDatabase> databaseProvider;
	/**
	 * syncProvider supplies the MediaPersistentStore and dataCacheProvider the ApiService; their
	 * names carry through as the sync and dataCache parameters of newInstance.
	 */
	private final Provider<MediaPersistentStore> syncProvider;
	private final Provider<ApiService> dataCacheProvider;
	private final Provider<Gson> gsonProvider;
	/**
	 * The six mapper providers are told apart by their generic types; for example
	 * feedItemMapperProvider turns ResponseFeedItem into FeedItem, while feedDetailMapperProvider
	 * turns FeedItem into FeedItem2.
	 */
	private final Provider<DataConverter<ResponseFeedItem, FeedItem>> feedItemMapperProvider;
	private final Provider<DataConverter<FeedItem, FeedItem2>> feedDetailMapperProvider;
	private final Provider<DataConverter<FeedWithRelations, FeedDataItem>> feedDataMapperProvider;
	private final Provider<DataConverter<BasicCard, CardEntity>> cardDetailMapperProvider;
	private final Provider<DataConverter<ResponseCardItem, BasicCard>> cardMapperProvider;
	private final Provider<DataConverter<BasicCard, List<CardHashTagObject>>> cardTagMapperProvider;

	/**
	 * Only stores the providers; a null one is not checked here and would surface as a
	 * NullPointerException in get().
	 */
	public FeedRepositoryFactory(Provider<FeedDao> feedDaoProvider, Provider<FeedGuidSource> feedGuidSourceProvider, Provider<CardDao> cardDaoProvider, Provider<HashtagDao> hashtagDaoProvider, Provider<SkillcupDatabase> databaseProvider, Provider<MediaPersistentStore> syncProvider, Provider<ApiService> dataCacheProvider, Provider<Gson> gsonProvider, Provider<DataConverter<ResponseFeedItem, FeedItem>> feedItemMapperProvider, Provider<DataConverter<FeedItem, FeedItem2>> feedDetailMapperProvider, Provider<DataConverter<FeedWithRelations, FeedDataItem>> feedDataMapperProvider, Provider<DataConverter<BasicCard, CardEntity>> cardDetailMapperProvider, Provider<DataConverter<ResponseCardItem, BasicCard>> cardMapperProvider, Provider<DataConverter<BasicCard, List<CardHashTagObject>>> cardTagMapperProvider) {
		this.feedDaoProvider = feedDaoProvider;
		this.feedGuidSourceProvider = feedGuidSourceProvider;
		this.cardDaoProvider = cardDaoProvider;
		this.hashtagDaoProvider = hashtagDaoProvider;
		this.databaseProvider = databaseProvider;
		this.syncProvider = syncProvider;
		this.dataCacheProvider = dataCacheProvider;
		this.gsonProvider = gsonProvider;
		this.feedItemMapperProvider = feedItemMapperProvider;
		this.feedDetailMapperProvider = feedDetailMapperProvider;
		this.feedDataMapperProvider = feedDataMapperProvider;
		this.cardDetailMapperProvider = cardDetailMapperProvider;
		this.cardMapperProvider = cardMapperProvider;
		this.cardTagMapperProvider = cardTagMapperProvider;
	}

	/**
	 * Static entry point equivalent to the constructor; its parameter order matches the
	 * constructor's one for one.
	 */
	public static FeedRepositoryFactory create(Provider<FeedDao> feedDaoProvider, Provider<FeedGuidSource> feedGuidSourceProvider, Provider<CardDao> cardDaoProvider, Provider<HashtagDao> hashtagDaoProvider, Provider<SkillcupDatabase> databaseProvider, Provider<MediaPersistentStore> syncProvider, Provider<ApiService> dataCacheProvider, Provider<Gson> gsonProvider, Provider<DataConverter<ResponseFeedItem, FeedItem>> feedItemMapperProvider, Provider<DataConverter<FeedItem, FeedItem2>> feedDetailMapperProvider, Provider<DataConverter<FeedWithRelations, FeedDataItem>> feedDataMapperProvider, Provider<DataConverter<BasicCard, CardEntity>> cardDetailMapperProvider, Provider<DataConverter<ResponseCardItem, BasicCard>> cardMapperProvider, Provider<DataConverter<BasicCard, List<CardHashTagObject>>> cardTagMapperProvider) {
		return new FeedRepositoryFactory(feedDaoProvider, feedGuidSourceProvider, cardDaoProvider, hashtagDaoProvider, databaseProvider, syncProvider, dataCacheProvider, gsonProvider, feedItemMapperProvider, feedDetailMapperProvider, feedDataMapperProvider, cardDetailMapperProvider, cardMapperProvider, cardTagMapperProvider);
	}

	/**
	 * Builds a repository straight from resolved values, skipping the providers. Parameters are
	 * positional and follow the FeedRepository constructor's order; the mapper converters carry
	 * distinct type arguments, so swapping two of them fails to compile.
	 */
	public static FeedRepository newInstance(FeedDao feedDao, FeedGuidSource feedGuidSource, CardDao cardDao, HashtagDao hashtagDao, SkillcupDatabase database, MediaPersistentStore sync, ApiService dataCache, Gson gson, DataConverter<ResponseFeedItem, FeedItem> feedItemMapper, DataConverter<FeedItem, FeedItem2> feedDetailMapper, DataConverter<FeedWithRelations, FeedDataItem> feedDataMapper, DataConverter<BasicCard, CardEntity> cardDetailMapper, DataConverter<ResponseCardItem, BasicCard> cardMapper, DataConverter<BasicCard, List<CardHashTagObject>> cardTagMapper) {
		return new FeedRepository(feedDao, feedGuidSource, cardDao, hashtagDao, database, sync, dataCache, gson, feedItemMapper, feedDetailMapper, feedDataMapper, cardDetailMapper, cardMapper, cardTagMapper);
	}

	@Override
	public FeedRepository get() {
		// Java evaluates arguments left to right, so the providers are asked in field order,
		// feedDaoProvider first and cardTagMapperProvider last. Calling get() twice asks each
		// provider twice and returns two separate FeedRepository objects.
		return newInstance(feedDaoProvider.get(), feedGuidSourceProvider.get(), cardDaoProvider.get(), hashtagDaoProvider.get(), databaseProvider.get(), syncProvider.get(), dataCacheProvider.get(), gsonProvider.get(), feedItemMapperProvider.get(), feedDetailMapperProvider.get(), feedDataMapperProvider.get(), cardDetailMapperProvider.get(), cardMapperProvider.get(), cardTagMapperProvider.get());
	}
}
