package app.di2;

import resolver.Resolver;
import source.Source;

public final class ResolverFactory implements hk.d_2<Resolver> {
  private final AppModule module;

  private final kl.a_2<Source> sourceProvider;

  public ResolverFactory(AppModule module, kl.a_2<Source> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ResolverFactory create(AppModule module, kl.a_2<Source> sourceProvider) {
    return new ResolverFactory(module, sourceProvider);
  }

  public static Resolver provideResolver(AppModule module, Source source) {
    return hk.g_2.d(module.newResolver(source));
  }

  @Override
  public Resolver get() {
    return provideResolver(module, sourceProvider.get());
  }
}
