package app.di2;

public final class ProviderFactory implements hk.d_2<logging.HttpLogging> {
  private final NetworkModule module;

  public ProviderFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProviderFactory create(NetworkModule module) {
    return new ProviderFactory(module);
  }

  public static logging.HttpLogging provideLocalStore(NetworkModule instance) {
    return hk.g_2.d(instance.provideHttpLogging());
  }

  @Override
  public logging.HttpLogging get() {
    return provideLocalStore(module);
  }
}
