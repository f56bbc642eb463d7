/*
 * Assembles a MediaPersistentStore through the DatabaseAccessor module's createMediaRepository. It
 * combines a MediaQualityDao with a converter from MediaQuality to MediaQuality2, and both come
 * from other providers. Both inputs are fetched fresh at each get(): the DAO first, then the
 * converter.
 */
package app.di2;

import app.common.DataConverter;
import app.mediaquality.MediaQuality2;
import app.mediaquality.MediaQualityDao;
import app.media.MediaPersistentStore;
import com.oblezo.domain.entity.quality.MediaQuality;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaRepositoryFactory implements Factory<MediaPersistentStore> {
  private final DatabaseAccessor module;

  /**
   * Yields the MediaQualityDao, passed to createMediaRepository as its first argument.
   */
  private final Provider<MediaQualityDao> repositoryProvider;

  /**
   * Yields the MediaQuality-to-MediaQuality2 converter, passed second.
   */
  private final Provider<DataConverter<MediaQuality, MediaQuality2>> mediaQualityMapperProvider;

  public MediaRepositoryFactory(DatabaseAccessor module,
      Provider<MediaQualityDao> repositoryProvider,
      Provider<DataConverter<MediaQuality, MediaQuality2>> mediaQualityMapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mediaQualityMapperProvider = mediaQualityMapperProvider;
  }

  public static MediaRepositoryFactory create(DatabaseAccessor module,
      Provider<MediaQualityDao> repositoryProvider,
      Provider<DataConverter<MediaQuality, MediaQuality2>> mediaQualityMapperProvider) {
    return new MediaRepositoryFactory(module, repositoryProvider, mediaQualityMapperProvider);
  }

  public static MediaPersistentStore provideMediaRepository(DatabaseAccessor module,
      MediaQualityDao repository,
      DataConverter<MediaQuality, MediaQuality2> mediaQualityMapper) {
    // The module's store is null-checked; a null result throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(module.createMediaRepository(repository, mediaQualityMapper));
  }

  @Override
  public MediaPersistentStore get() {
    // If the DAO provider throws, the converter provider is never queried and the module is not
    // called.
    return provideMediaRepository(module, repositoryProvider.get(), mediaQualityMapperProvider.get());
  }
}
