/*
 * Obtains a CourseRepository from the SkillcupDatabase by fetching the database from
 * databaseProvider on each get() and calling DatabaseAccessor.provideProfileDao with it. The
 * result passes through hk.g_2.d.
 */
package app.di2;

import app.course.repository.CourseRepository;
import com.oblezo.data.persistent.SkillcupDatabase;

public final class SecondDaoFactory implements hk.d_2<CourseRepository> {
  private final DatabaseAccessor module;

  private final kl.a_2<SkillcupDatabase> databaseProvider;

  public SecondDaoFactory(DatabaseAccessor module, kl.a_2<SkillcupDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static SecondDaoFactory create(DatabaseAccessor module,
      kl.a_2<SkillcupDatabase> databaseProvider) {
    return new SecondDaoFactory(module, databaseProvider);
  }

  /**
   * Takes the same SkillcupDatabase input as DatabaseDaoFactory8 and ThirdDaoFactory, but calls
   * provideProfileDao.
   */
  public static CourseRepository provideSecondDao(DatabaseAccessor module,
      SkillcupDatabase database) {
    return hk.g_2.d(module.provideProfileDao(database));
  }

  @Override
  public CourseRepository get() {
    return provideSecondDao(module, databaseProvider.get());
  }
}
