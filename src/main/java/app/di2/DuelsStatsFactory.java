/*
 * Supplies a DataConverter from DuelsStats to DuelsStatsEntity by calling the MapperModule's
 * no-argument duelsStatsMapper, so the factory needs only the module.
 */
package app.di2;

import com.oblezo.domain.entity.DuelsStats;
import app.common.DataConverter;
import app.duel.DuelsStatsEntity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DuelsStatsFactory implements Factory<DataConverter<DuelsStats, DuelsStatsEntity>> {
  private final MapperModule module;

  public DuelsStatsFactory(MapperModule module) {
    this.module = module;
  }

  public static DuelsStatsFactory create(MapperModule module) {
    return new DuelsStatsFactory(module);
  }

  public static DataConverter<DuelsStats, DuelsStatsEntity> provideDuelsStats(MapperModule module) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.duelsStatsMapper());
  }

  @Override
  public DataConverter<DuelsStats, DuelsStatsEntity> get() {
    // Each call goes back to the module and keeps no result of its own.
    return provideDuelsStats(module);
  }
}
