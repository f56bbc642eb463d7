/*
 * Dagger factory for WorkScheduler. get() fetches an Android Context from its provider and passes
 * it with the HelperModule to provideContextService, which delegates to newContextHelper.
 */
package app.di2;

import android.content.Context;
import app.jobs.WorkScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceProvider implements Factory<WorkScheduler> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceProvider(HelperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceProvider create(HelperModule module,
      Provider<Context> contextProvider) {
    return new ContextServiceProvider(module, contextProvider);
  }

  /**
   * The module's result is null-checked, so a null WorkScheduler raises NullPointerException
   * instead of being injected.
   */
  public static WorkScheduler provideContextService(HelperModule module, Context context) {
    return Preconditions.checkNotNull(module.newContextHelper(context));
  }

  @Override
  public WorkScheduler get() {
    return provideContextService(module, contextProvider.get());
  }
}
