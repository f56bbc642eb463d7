/*
 * Supplies the SkillcupDatabase by taking a Context from its provider and calling the static
 * DatabaseModule.provideDatabase. Unlike most factories here, it holds no module instance.
 */
package app.di2;

import android.content.Context;

import com.oblezo.data.persistent.SkillcupDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<SkillcupDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseFactory(contextProvider);
  }

  public static SkillcupDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNull(DatabaseModule.provideDatabase(context));
  }

  @Override
  public SkillcupDatabase get() {
    // There is no caching: every get builds a new database object through the Room builder.
    return provideDatabase(contextProvider.get());
  }
}
