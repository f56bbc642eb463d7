/*
 * Supplies a CardRepository obtained from DatabaseAccessor.provideSettingsDao with the
 * SkillcupDatabase from its provider. Injection sites see the CardRepository type, not the
 * progress or settings names.
 */
package app.di2;

import com.oblezo.data.persistent.SkillcupDatabase;

import app.card.data.CardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressDaoFactory implements Factory<CardRepository> {
  private final DatabaseAccessor component;

  private final Provider<SkillcupDatabase> databaseProvider;

  public ProgressDaoFactory(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  public static ProgressDaoFactory create(DatabaseAccessor component,
      Provider<SkillcupDatabase> databaseProvider) {
    return new ProgressDaoFactory(component, databaseProvider);
  }

  public static CardRepository provideProgressDao(DatabaseAccessor component,
      SkillcupDatabase database) {
    // A null result from the accessor throws NullPointerException.
    return Preconditions.checkNotNull(component.provideSettingsDao(database));
  }

  @Override
  public CardRepository get() {
    // Each get resolves the database again and asks the accessor again, keeping nothing between
    // calls.
    return provideProgressDao(component, databaseProvider.get());
  }
}
