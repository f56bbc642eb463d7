/*
 * Exposes a settings.SettingsStoreImpl as a settings.SettingsStore. get() takes the implementation
 * from contentProvider, and AppModule.bindSettingsStore turns it into the store type, with
 * hk.g_2.d applied to the result.
 */
package app.di2;

public final class ContentSourceFactory implements hk.d_2<settings.SettingsStore> {
  private final AppModule module;

  private final kl.a_2<settings.SettingsStoreImpl> contentProvider;

  public ContentSourceFactory(AppModule module,
      kl.a_2<settings.SettingsStoreImpl> contentProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
  }

  public static ContentSourceFactory create(AppModule module,
      kl.a_2<settings.SettingsStoreImpl> contentProvider) {
    return new ContentSourceFactory(module, contentProvider);
  }

  /**
   * Because it is static, it can be called with a SettingsStoreImpl already in hand and no
   * instance of this factory.
   */
  public static settings.SettingsStore provideContentSource(AppModule instance,
      settings.SettingsStoreImpl contentStorage) {
    return hk.g_2.d(instance.bindSettingsStore(contentStorage));
  }

  @Override
  public settings.SettingsStore get() {
    return provideContentSource(module, contentProvider.get());
  }
}
